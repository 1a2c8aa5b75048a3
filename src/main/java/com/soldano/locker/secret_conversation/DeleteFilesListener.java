/*
 * Deletes every file of one category once the cleaner dialog is confirmed. The category label
 * given at construction picks one of six lists on the activity. Each file in that list is deleted
 * and a media scan is requested. Then the matching shared file list and the count and size in
 * AppUtils are reset, and the activity's label is refreshed.
 */
package com.soldano.locker.secret_conversation;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

final class DeleteFilesListener implements DialogInterface.OnClickListener {
    final CleanerActivity owner;
    /**
     * Compared exactly against six fixed labels such as Audio Files or Wallpapers, so case and
     * spacing must match.
     */
    private final String category;

    DeleteFilesListener(CleanerActivity activity, String s) {
        this.owner = activity;
        this.category = s;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i;
        if (category.equals("Audio Files")) {
            Log.e("", "audio");
            // The result of delete is not checked, so the counters below are zeroed even for a
            // file that stayed on disk.
            for (i = 0; i < owner.audioList.size(); i++) {
                ((File) owner.audioList.get(i)).delete();
            }
            // The media scan is requested only after every file in the list has been handled.
            AppUtils.scanMedia(owner);
            AppUtils.audioFiles.clear();
            // Counts and sizes are set to zero rather than recomputed, so the label reads Files: 0
            // / 0 KB after this branch.
            AppUtils.audioCount = 0L;
            AppUtils.audioSize = 0L;
            owner.audioSizeText.setText("Files: " + AppUtils.audioCount + " / " + AppUtils.audioSize + " KB");

        } else if (category.equals("Video Files")) {
            Log.e("", "video");
            // Same steps as the audio branch, applied to the video list, the video statics and the
            // video label.
            for (i = 0; i < owner.videoList.size(); i++) {
                ((File) owner.videoList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.videoFiles.clear();
            AppUtils.videoCount = 0L;
            AppUtils.videoSize = 0L;
            owner.videoSizeText.setText("Files: " + AppUtils.videoCount + " / " + AppUtils.videoSize + " KB");

        } else if (category.equals("Voice Notes")) {
            Log.e("", "voice");
            // Same steps for voice notes, using the voice list, voice note statics and voice
            // label.
            for (i = 0; i < owner.voiceList.size(); i++) {
                ((File) owner.voiceList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.voiceNoteFiles.clear();
            AppUtils.voiceNoteCount = 0L;
            AppUtils.voiceNoteSize = 0L;
            owner.voiceSizeText.setText("Files: " + AppUtils.voiceNoteCount + " / " + AppUtils.voiceNoteSize + " KB");

        } else if (category.equals("Image Files")) {

            // Same steps for images; unlike the other branches this one writes no log line.
            for (i = 0; i < owner.imageList.size(); i++) {
                ((File) owner.imageList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.imageFiles.clear();
            AppUtils.imageCount = 0L;
            AppUtils.imageSize = 0L;
            owner.imageSizeText.setText("Files: " + AppUtils.imageCount + " / " + AppUtils.imageSize + " KB");

        } else if (category.equals("Profile Pictures")) {
            Log.e("", "profile");
            for (i = 0; i < owner.profilePicList.size(); i++) {
                ((File) owner.profilePicList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.profilePictureFiles.clear();
            AppUtils.profilePictureCount = 0L;
            AppUtils.profilePictureSize = 0L;
            owner.profileSizeText.setText("Files: " + AppUtils.profilePictureCount + " / " + AppUtils.profilePictureSize + " KB");

        } else {
            // Last label tested; any other text falls through without deleting or resetting
            // anything.
            if (category.equals("Wallpapers")) {
                Log.e("", "wallpaper");
                for (i = 0; i < owner.wallpaperList.size(); i++) {
                    ((File) owner.wallpaperList.get(i)).delete();
                }
                AppUtils.scanMedia(owner);
                AppUtils.wallpaperFiles.clear();
                AppUtils.wallpaperCount = 0L;
                AppUtils.wallpaperSize = 0L;
                owner.wallpaperSizeText.setText("Files: " + AppUtils.wallpaperCount + " / " + AppUtils.wallpaperSize + " KB");

            }
        }
    }


}
