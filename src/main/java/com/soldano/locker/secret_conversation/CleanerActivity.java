/*
 * Builds the cleaner screen from the static lists and totals in AppUtils, which MainActivity's
 * loaders fill. onCreate turns each item list into File objects, writes each category's count and
 * size, and routes all thirteen clickable views to onClick. Row clicks open a list screen for
 * their category, some with an extra that picks the sub-list. Delete buttons go through askDelete,
 * which hands the category title to DeleteFilesListener when the user confirms.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.BitmapItem;
import com.beldezo.media.common.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The scan's result: count and size per category, each row opening its list, each delete button
 * removing the whole category after asking.
 */
public class CleanerActivity extends Activity implements View.OnClickListener {
    /**
     * File views of the AppUtils items, built once in onCreate and not refreshed while the screen
     * stays open.
     */
    List audioList, videoList, voiceList, imageList, profilePicList, wallpaperList;
    TextView audioSizeText, videoSizeText, voiceSizeText, imageSizeText, profileSizeText, wallpaperSizeText;

    /**
     * Video entries are BitmapItems and the others MediaItems; any other type would fail the
     * MediaItem cast with a ClassCastException.
     */
    private static List toFiles(List items) {
        List files = new ArrayList();
        for (Object item : items)
            files.add(new File(item instanceof BitmapItem ? ((BitmapItem) item).getPath() : ((MediaItem) item).getPath()));
        return files;
    }

    private TextView showSize(int id, long count, long size) {
        TextView text = (TextView) findViewById(id);
        // The size is shown as given. The loaders add each file's length divided by 1024 with
        // integer division, so files under 1 KB add nothing.
        text.setText("Files: " + count + " / " + size + " KB");
        return text;
    }

    private void askDelete(String category) {
        // The category string serves as the dialog title and in the message, and it is also handed
        // to DeleteFilesListener, so renaming it here changes what that listener receives. Cancel
        // goes to CleanerNoOpListener.
        new AlertDialog.Builder(this).setTitle(category).setMessage("Delete all " + category + "?")
                .setPositiveButton("Delete", new DeleteFilesListener(this, category))
                .setNegativeButton("Cancel", new CleanerNoOpListener(this)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_audio:
            // Audio and voice notes open the same activity; the VOICE extra is the only difference
            // between the two intents.
            startActivity(new Intent(this, WhatsAppVoiceActivity.class).putExtra("VOICE", "audio"));
            break;
        case R.id.layout_video:
            startActivity(new Intent(this, WhatsAppVideoActivity.class));
            break;
        case R.id.layout_voice:
            startActivity(new Intent(this, WhatsAppVoiceActivity.class));
            break;
        case R.id.layout_image:
            // The IMAGES extra chooses between "images" and "profileimages" in the same activity.
            startActivity(new Intent(this, WhatsAppImagesActivity.class).putExtra("IMAGES", "images"));
            break;
        case R.id.layout_profile:
            startActivity(new Intent(this, WhatsAppImagesActivity.class).putExtra("IMAGES", "profileimages"));
            break;
        case R.id.layout_wallpaper:
            startActivity(new Intent(this, WallPaperActivity.class));
            break;
        case R.id.button_delete_audio:
            askDelete("Audio Files");
            break;
        case R.id.button_delete_video:
            askDelete("Video Files");
            break;
        case R.id.button_delete_voice:
            askDelete("Voice Notes");
            break;
        case R.id.button_delete_image:
            askDelete("Image Files");
            break;
        case R.id.button_delete_profile:
            askDelete("Profile Pictures");
            break;
        case R.id.button_delete_wallpaper:
            askDelete("Wallpapers");
            break;
        case R.id.button_data:
            startActivity(new Intent(this, DataActivity.class));
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner);
        // Reflects whatever AppUtils holds at this moment, so the scan has to finish before this
        // screen is opened.
        audioList = toFiles(AppUtils.audioFiles);
        videoList = toFiles(AppUtils.videoFiles);
        voiceList = toFiles(AppUtils.voiceNoteFiles);
        imageList = toFiles(AppUtils.imageFiles);
        profilePicList = toFiles(AppUtils.profilePictureFiles);
        wallpaperList = toFiles(AppUtils.wallpaperFiles);
        audioSizeText = showSize(R.id.textview_audio_size, AppUtils.audioCount, AppUtils.audioSize);
        videoSizeText = showSize(R.id.textview_video_size, AppUtils.videoCount, AppUtils.videoSize);
        voiceSizeText = showSize(R.id.textview_voice_size, AppUtils.voiceNoteCount, AppUtils.voiceNoteSize);
        imageSizeText = showSize(R.id.textview_images_size, AppUtils.imageCount, AppUtils.imageSize);
        profileSizeText = showSize(R.id.textview_profile_size, AppUtils.profilePictureCount, AppUtils.profilePictureSize);
        wallpaperSizeText = showSize(R.id.textview_wallpaper_size, AppUtils.wallpaperCount, AppUtils.wallpaperSize);
        // Each id here needs a case in onClick; the switch has no default, so an id without a case
        // does nothing.
        int[] clickable = { R.id.layout_audio, R.id.layout_video, R.id.layout_voice, R.id.layout_image,
                R.id.layout_profile, R.id.layout_wallpaper, R.id.button_delete_audio, R.id.button_delete_video,
                R.id.button_delete_voice, R.id.button_delete_image, R.id.button_delete_profile,
                R.id.button_delete_wallpaper, R.id.button_data };
        for (int id : clickable)
            findViewById(id).setOnClickListener(this);
    }
}
