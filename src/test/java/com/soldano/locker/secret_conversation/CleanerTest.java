/*
 * Robolectric tests of the WhatsApp media cleaner. Before each test, files are written under
 * external storage and the scan is run through MainActivity. The tests then check the counts shown
 * by CleanerActivity and DataActivity, whole-category deletion, per-file deletion on the list
 * screens, and how each screen's back press lowers the shared AppUtils totals. AsyncTasks run
 * inline and the main looper is idled by hand, so every scan and deletion has finished before its
 * assertions.
 */
package com.soldano.locker.secret_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.advertige.locker.whatsapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    static final String MEDIA = "WhatsApp/Media/";

    @Before
    public void makeMediaAndScan() throws IOException {
        // The inline executor makes AsyncTask work run at once on the calling thread, so the scan
        // ends within the idle call below.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Each of the six categories gets two 2048-byte files, one at the top level and one in
        // Sent where it has one. The profile pictures sit at WhatsApp/Profile Pictures because of
        // the leading ../.
        for (String path : new String[] { "WhatsApp Video/a.mp4", "WhatsApp Video/Sent/b.3gp",
                "WhatsApp Audio/a.mp3", "WhatsApp Audio/Sent/b.aac", "WhatsApp Voice Notes/a.amr",
                "WhatsApp Voice Notes/Sent/b.m4a", "WhatsApp Images/a.jpg", "WhatsApp Images/Sent/b.png",
                "WallPaper/a.jpg", "WallPaper/b.gif", "../Profile Pictures/a.jpg", "../Profile Pictures/b.png" })
            write(MEDIA + path, 2048);
        // These two larger files are written to be left out. The scan totals stay at 2 files and 4
        // KB per category, so neither a .txt in the video folder nor an .mp3 among voice notes is
        // counted.
        write(MEDIA + "WhatsApp Video/notes.txt", 4096);
        write(MEDIA + "WhatsApp Voice Notes/song.mp3", 4096);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.progressDialog.isShowing());
        assertEquals(CleanerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @After
    public void stopImageLoader() {
        // Destroying the ImageLoader singleton leaves it uninitialised for the next test's
        // screens.
        ImageLoader.getInstance().destroy();
    }

    static void write(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created first so FileOutputStream can open paths whose media folders
        // do not exist yet. The file is filled with zero bytes of the given size.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), MEDIA + path);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanCountsEachCategoryAndCleanerShowsIt() {
        CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        // 2 files x 2048 bytes = 4096 bytes, shown as 4096 / 1024 = 4 KB for every category.
        for (int id : new int[] { R.id.textview_audio_size, R.id.textview_video_size, R.id.textview_voice_size,
                R.id.textview_images_size, R.id.textview_profile_size, R.id.textview_wallpaper_size })
            assertEquals("Files: 2 / 4 KB", text(cleaner, id));
        cleaner.findViewById(R.id.button_data).performClick();
        assertEquals(DataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deletingACategoryRemovesItsFilesAndZeroesIt() {
        CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        // Each row pairs a category's delete button with its size label.
        int[][] categories = { { R.id.button_delete_audio, R.id.textview_audio_size },
                { R.id.button_delete_video, R.id.textview_video_size },
                { R.id.button_delete_voice, R.id.textview_voice_size },
                { R.id.button_delete_image, R.id.textview_images_size },
                { R.id.button_delete_profile, R.id.textview_profile_size },
                { R.id.button_delete_wallpaper, R.id.textview_wallpaper_size } };
        for (int[] category : categories) {
            cleaner.findViewById(category[0]).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Files: 0 / 0 KB", text(cleaner, category[1]));
        }
        assertFalse(file("WhatsApp Voice Notes/Sent/b.m4a").exists());
        assertFalse(file("WallPaper/b.gif").exists());
        assertFalse(file("../Profile Pictures/a.jpg").exists());
        // song.mp3 survives because it was never in the scanned voice-note list, so deletion
        // removes only listed files.
        assertTrue(file("WhatsApp Voice Notes/song.mp3").exists());
        assertTrue(AppUtils.videoFiles.isEmpty() && AppUtils.wallpaperFiles.isEmpty() && AppUtils.audioFiles.isEmpty());
    }

    /** Checks the first tile of the list screen, deletes it and returns the screen. */
    static Activity deleteFirst(Class<? extends Activity> screen, Intent intent) {
        return deleteFirst(Robolectric.buildActivity(screen, intent).setup().get());
    }

    static Activity deleteFirst(Activity activity) {
        // The looper is idled so the grid has laid out its first child before it is read. Clicking
        // the tile's image checks it, and the delete layout then removes the checked files. The
        // activity is returned so calls can be chained.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tile = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.gridview_videos)).getChildAt(0);
        tile.findViewById(R.id.imageview).performClick();
        activity.findViewById(R.id.layout_video_delete).performClick();
        return activity;
    }

    @Test
    public void videoListDeletesTheCheckedFilesAndBackSubtractsEveryPress() {
        ArrayList videos = AppUtils.videoFiles;
        // Two deletions on the same screen each remove the current first tile, then one back press
        // subtracts both. Count goes 2 - 2 = 0, and size goes 4 - 4096 / 1024 = 0 KB.
        deleteFirst(deleteFirst(WhatsAppVideoActivity.class, new Intent())).onBackPressed();
        assertTrue(videos.isEmpty());
        assertFalse(file("WhatsApp Video/a.mp4").exists() || file("WhatsApp Video/Sent/b.3gp").exists());
        assertTrue(file("WhatsApp Video/notes.txt").exists());
        assertEquals(0, AppUtils.videoCount);
        assertEquals(0, AppUtils.videoSize);
        assertEquals(CleanerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachListScreenDeletesOnlyTheCheckedFileAndBackSubtractsIt() {
        // Each row gives the screen class, the extra key and value (null means a plain intent),
        // the shared list the screen deletes from, and the CleanerActivity label that should drop.
        Object[][] screens = {
                { WhatsAppImagesActivity.class, "IMAGES", "images", AppUtils.imageFiles, R.id.textview_images_size },
                { WhatsAppImagesActivity.class, "IMAGES", "profileimages", AppUtils.profilePictureFiles, R.id.textview_profile_size },
                { WhatsAppVoiceActivity.class, "VOICE", "audio", AppUtils.audioFiles, R.id.textview_audio_size },
                { WhatsAppVoiceActivity.class, null, null, AppUtils.voiceNoteFiles, R.id.textview_voice_size },
                { WallPaperActivity.class, null, null, AppUtils.wallpaperFiles, R.id.textview_wallpaper_size } };
        for (Object[] screen : screens) {
            Intent intent = screen[1] == null ? new Intent() : new Intent().putExtra((String) screen[1], (String) screen[2]);
            ArrayList items = (ArrayList) screen[3];
            // The path of the first item is taken before deletion, because the screen removes that
            // entry from this same shared list.
            String deleted = ((com.beldezo.media.common.MediaItem) items.get(0)).getPath();
            deleteFirst((Class<? extends Activity>) screen[0], intent).onBackPressed();
            assertEquals(deleted, 1, items.size());
            assertFalse(deleted, new File(deleted).exists());
            assertTrue(new File(((com.beldezo.media.common.MediaItem) items.get(0)).getPath()).exists());
            CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class).setup().get();
            // One 2048-byte file remains, so the label reads 1 file and 4 - 2048 / 1024 = 2 KB.
            assertEquals(deleted, "Files: 1 / 2 KB", text(cleaner, (Integer) screen[4]));
        }
    }

    @Test
    public void dataShowsKilobytesBelowOneMegabyteAndOpensEachList() {
        // Sizes are stored in KB. 3 * 1024 KB is shown as 3 MB, while 1023 KB, just below one
        // megabyte, stays in KB.
        AppUtils.voiceNoteSize = 3 * 1024;
        AppUtils.videoSize = 1023;
        DataActivity data = Robolectric.buildActivity(DataActivity.class).setup().get();
        assertEquals("Files: 2 / 3 MB", text(data, R.id.textview_voice_size));
        assertEquals("Files: 2 / 1023 KB", text(data, R.id.textview_video_size));
        assertEquals("Files: 2 / 4 KB", text(data, R.id.textview_images_size));
        data.findViewById(R.id.layout_profile_images).performClick();
        assertEquals("profileimages", nextStarted().getStringExtra("IMAGES"));
        data.findViewById(R.id.layout_voices).performClick();
        assertEquals(WhatsAppVoiceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
