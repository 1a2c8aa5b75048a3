package com.soldano.locker.secret_conversation;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

final class DeleteFilesListener implements DialogInterface.OnClickListener {
    final CleanerActivity owner;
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
            for (i = 0; i < owner.audioList.size(); i++) {
                ((File) owner.audioList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.audioFiles.clear();
            AppUtils.imagesCount = 0L;
            AppUtils.statusSize = 0L;
            owner.audioSizeText.setText("Files: " + AppUtils.imagesCount + " / " + AppUtils.statusSize + " KB");

        } else if (category.equals("Video Files")) {
            Log.e("", "video");
            for (i = 0; i < owner.videoList.size(); i++) {
                ((File) owner.videoList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.items.clear();
            AppUtils.totalCount = 0L;
            AppUtils.totalSize = 0L;
            owner.videoSizeText.setText("Files: " + AppUtils.totalCount + " / " + AppUtils.totalSize + " KB");

        } else if (category.equals("Voice Notes")) {
            Log.e("", "voice");
            for (i = 0; i < owner.voiceList.size(); i++) {
                ((File) owner.voiceList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.videoFiles.clear();
            AppUtils.videosCount = 0L;
            AppUtils.imagesSize = 0L;
            owner.voiceSizeText.setText("Files: " + AppUtils.videosCount + " / " + AppUtils.imagesSize + " KB");

        } else if (category.equals("Image Files")) {

            for (i = 0; i < owner.imageList.size(); i++) {
                ((File) owner.imageList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.selectedItems.clear();
            AppUtils.statusCount = 0L;
            AppUtils.audioSize = 0L;
            owner.imageSizeText.setText("Files: " + AppUtils.statusCount + " / " + AppUtils.audioSize + " KB");

        } else if (category.equals("Profile Pictures")) {
            Log.e("", "profile");
            for (i = 0; i < owner.profilePicList.size(); i++) {
                ((File) owner.profilePicList.get(i)).delete();
            }
            AppUtils.scanMedia(owner);
            AppUtils.imageFiles.clear();
            AppUtils.audioCount = 0L;
            AppUtils.videosSize = 0L;
            owner.profileSizeText.setText("Files: " + AppUtils.audioCount + " / " + AppUtils.videosSize + " KB");

        } else {
            if (category.equals("Wallpapers")) {
                Log.e("", "wallpaper");
                for (i = 0; i < owner.wallpaperList.size(); i++) {
                    ((File) owner.wallpaperList.get(i)).delete();
                }
                AppUtils.scanMedia(owner);
                AppUtils.statusFiles.clear();
                AppUtils.documentsCount = 0L;
                AppUtils.documentsSize = 0L;
                owner.wallpaperSizeText.setText("Files: " + AppUtils.documentsCount + " / " + AppUtils.documentsSize + " KB");

            }
        }
    }


}
