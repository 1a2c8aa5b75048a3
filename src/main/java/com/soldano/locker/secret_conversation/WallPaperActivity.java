/*
 * Shows the wallpaper files from AppUtils.wallpaperFiles in a grid, with the delete control
 * handled by WallPaperDeleteListener. collectSelectedFiles adds the checked files' count and byte
 * size to running totals. Pressing back subtracts those totals from the shared wallpaper figures
 * and reopens CleanerActivity.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.ImageGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists WhatsApp's wallpapers for checking and deleting.
 */
public class WallPaperActivity extends Activity {
    ArrayList allFiles;
    ArrayList selectedFiles = new ArrayList();
    List checkedFiles = new ArrayList();
    GridView wallpaperGrid;
    ImageLoader imageLoader;
    int selectedCount = 0;
    long selectedSize = 0;

    /**
     * The totals grow with every call, so several deletions during one visit are all subtracted
     * together on back. Sizes are kept in bytes here.
     */
    public final void collectSelectedFiles() {
        checkedFiles = AppUtils.collectChecked(allFiles, selectedFiles);
        selectedCount += checkedFiles.size();
        for (Object file : checkedFiles)
            selectedSize += ((File) file).length();
    }

    /** Subtracts what this screen deleted, in KB, from its category's totals. */
    @Override
    public void onBackPressed() {
        AppUtils.wallpaperCount -= selectedCount;
        // Bytes become whole KB by integer division, and the size never drops below zero. For
        // example, two 2048-byte files give 4096 / 1024 = 4 KB.
        AppUtils.wallpaperSize = Math.max(0, AppUtils.wallpaperSize - selectedSize / 1024);
        startActivity(new Intent(this, CleanerActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_video);
        // allFiles refers to the shared list itself, so the grid and AppUtils work on the same
        // entries.
        allFiles = AppUtils.wallpaperFiles;
        imageLoader = AppUtils.initImageLoader(this);
        wallpaperGrid = (GridView) findViewById(R.id.gridview_videos);
        wallpaperGrid.setAdapter(new ImageGridAdapter(this, allFiles, imageLoader, ""));
        findViewById(R.id.layout_video_delete).setOnClickListener(new WallPaperDeleteListener(this));
    }
}
