/*
 * Settings screen that also scans the WhatsApp media folders into the static lists and totals in
 * AppUtils for the cleaner. onCreate restores the lock switch from MyPrefs and the hide-icon
 * switch from UserPrefs, wires the buttons, and shows or drops the banner according to purchase
 * state. It then starts billing setup and MyService and, when launched with YES, opens
 * LockPatternActivity for a result. The loaders only append to AppUtils and never clear it, so
 * running them twice doubles every total.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.BitmapItem;
import com.beldezo.media.common.MediaItem;
import com.beldezo.media.common.UserPrefs;
import com.billing.iab.util.BillingHelper;
import com.billing.iab.util.PurchaseData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixdator.locker.secret_conversation.lockpattern.PrefsProvider;

import java.io.File;
import java.io.FileFilter;

/**
 * The settings screen: lock and hide-icon switches, password change, media cleaner and the
 * remove-ads purchase. Opened by MyService (extra YES = yes) it first asks for the pattern.
 */
public class MainActivity extends Activity {
    static final int REQUEST_PATTERN = 1;
    /**
     * Payload that initLicensing compares with the one returned by PurchaseData.
     */
    static String pendingPath = "whatsapp-locker-remove-ads";

    Intent launchIntent;
    String yesExtra;
    SharedPreferences.Editor prefsEditor;
    UserPrefs patternStore;
    ProgressDialog progressDialog;

    /**
     * Sent folders sit inside their category folder, and the wallpaper folder sits inside Media.
     */
    File mediaDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");
    File videoDir = new File(mediaDir, "WhatsApp Video");
    File videoSentDir = new File(videoDir, "Sent");
    File imagesDir = new File(mediaDir, "WhatsApp Images");
    File imagesSentDir = new File(imagesDir, "Sent");
    File voiceNotesDir = new File(mediaDir, "WhatsApp Voice Notes");
    File voiceNotesSentDir = new File(voiceNotesDir, "Sent");
    File audioDir = new File(mediaDir, "WhatsApp Audio");
    File audioSentDir = new File(audioDir, "Sent");
    /**
     * Profile pictures sit beside Media under the WhatsApp folder, not inside it.
     */
    File profilePicsDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Profile Pictures");
    File wallpaperDir = new File(mediaDir, "WallPaper");

    AdView adView;
    AdRequest adRequest;
    BillingHelper billingHelper;
    boolean adShown = false;
    boolean busy = false;
    String lockPackageName = "remove_ads";
    InventoryQueryListener licenseCallback = new InventoryQueryListener(this);
    PurchaseListener licenseListener = new PurchaseListener(this);

    /**
     * True when the finished purchase carries the payload this screen sent with it.
     */
    static boolean initLicensing() {
        // The constant comes first, so a null payload gives false instead of throwing.
        return pendingPath.equals(PurchaseData.getPayload());
    }

    private static File[] listMedia(File folder, FileFilter filter) {
        // listFiles returns null when the folder is missing or is not a directory; the empty array
        // lets every loader loop without a check.
        File[] files = folder.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    private static MediaItem mediaItem(File file) {
        MediaItem item = new MediaItem();
        item.setPath(file.getPath());
        return item;
    }

    // Each loader adds its files to its AppUtils list, count and size in KB; the flag tells a
    // received folder (true) from its Sent folder (false).
    final void loadVideos(File folder, boolean received) {
        // The only loader that stores BitmapItems, which is why CleanerActivity.toFiles handles
        // that type.
        for (File file : listMedia(folder, new VideoFileFilter(this))) {
            BitmapItem item = new BitmapItem();
            item.setPath(file.getPath());
            // The thumbnail is made on the calling thread and can be null for a file the platform
            // cannot decode.
            item.setBitmap(ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
            AppUtils.videoFiles.add(item);
            AppUtils.videoCount++;
            // Integer division per file: a 1536-byte file adds 1 and a 900-byte file adds 0, so
            // the KB total can fall below the true size.
            AppUtils.videoSize += file.length() / 1024;
        }
    }

    final void loadAudio(File folder, boolean received) {
        for (File file : listMedia(folder, new ExtendedAudioFileFilter(this))) {
            AppUtils.audioFiles.add(mediaItem(file));
            AppUtils.audioCount++;
            AppUtils.audioSize += file.length() / 1024;
        }
    }

    final void loadVoiceNotes(File folder, boolean received) {
        for (File file : listMedia(folder, new AudioFileFilter(this))) {
            AppUtils.voiceNoteFiles.add(mediaItem(file));
            AppUtils.voiceNoteCount++;
            AppUtils.voiceNoteSize += file.length() / 1024;
        }
    }

    final void loadImages(File folder, boolean received) {
        for (File file : listMedia(folder, new ImageFileFilter(this))) {
            AppUtils.imageFiles.add(mediaItem(file));
            AppUtils.imageCount++;
            AppUtils.imageSize += file.length() / 1024;
        }
    }

    final void loadCachedFiles(File folder) {
        for (File file : listMedia(folder, new PhotoFileFilter(this))) {
            AppUtils.profilePictureFiles.add(mediaItem(file));
            AppUtils.profilePictureCount++;
            AppUtils.profilePictureSize += file.length() / 1024;
        }
    }

    final void loadWallpapers(File folder) {
        for (File file : listMedia(folder, new PictureFileFilter(this))) {
            AppUtils.wallpaperFiles.add(mediaItem(file));
            AppUtils.wallpaperCount++;
            AppUtils.wallpaperSize += file.length() / 1024;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launchIntent = getIntent();
        // Null on a normal launch; "yes".equals further down keeps that case false.
        yesExtra = launchIntent.getStringExtra("YES");
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        patternStore = new UserPrefs(this);
        AppUtils.initImageLoader(this);

        CompoundButton lockSwitch = (CompoundButton) findViewById(R.id.switch_lock);
        // LOCK defaults to false, so the switch starts off when nothing has been saved.
        lockSwitch.setChecked(prefs.getBoolean("LOCK", false));
        lockSwitch.setOnCheckedChangeListener(new LockCheckedListener(this));
        CompoundButton hideSwitch = (CompoundButton) findViewById(R.id.switch_hide_icon);
        hideSwitch.setChecked(patternStore.isAppIconHidden());
        hideSwitch.setOnCheckedChangeListener(new HideIconCheckedListener(this));
        findViewById(R.id.button_change_password).setOnClickListener(new OpenChangePasswordListener(this));
        findViewById(R.id.button_clean).setOnClickListener(new CleanClickListener(this));
        findViewById(R.id.button_purchase).setOnClickListener(new PurchaseClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        // Purchasers get no ad request at all, and the banner is taken out of the layout.
        if (patternStore.isPurchased()) {
            adView.setVisibility(View.GONE);
        } else {
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new BillingSetupListener(this));

        // Runs on every open; startService on a service that is already running does not create a
        // second instance.
        startService(new Intent(this, MyService.class));
        if ("yes".equals(yesExtra)) {
            // No stored pattern yet: the user draws one first.
            String pattern = PrefsProvider.getLockPatternPrefs(this)
                    .getString(getString(R.string.alp_42447968_pkey_sys_pattern), null);
            // The action alone selects the mode; the intent carries no extras.
            Intent intent = new Intent(pattern == null ? LockPatternActivity.ACTION_CREATE_PATTERN
                    : LockPatternActivity.ACTION_COMPARE_PATTERN, null, this, LockPatternActivity.class);
            startActivityForResult(intent, REQUEST_PATTERN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK leaves the settings open; with the icon hidden this is the way back in.
        if (requestCode == REQUEST_PATTERN && resultCode != RESULT_OK) {
            // The home intent needs a new task, and finish removes this screen so Back does not
            // bring it back.
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }
}
