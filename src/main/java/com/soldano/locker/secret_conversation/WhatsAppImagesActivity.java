/*
 * Shows either WhatsApp images or profile pictures from AppUtils in a grid, chosen by the IMAGES
 * extra, with deletion handled by ImagesDeleteListener. collectImages adds the checked files of
 * the active list to a running count and byte total. Pressing back subtracts those totals from
 * that category's shared figures and reopens CleanerActivity.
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
 * Lists WhatsApp's images (extra IMAGES = images) or profile pictures (profileimages) for
 * checking and deleting.
 */
public class WhatsAppImagesActivity extends Activity {
    String category;
    ArrayList imageFiles;
    ArrayList selectedImages = new ArrayList();
    ArrayList otherFiles;
    ArrayList selectedOthers = new ArrayList();
    List checkedFiles = new ArrayList();
    GridView imageGrid;
    ImageLoader imageLoader;
    int selectedCount = 0;
    long selectedSize = 0;

    /**
     * This category test matches the ones in onCreate and onBackPressed, so the shown list, the
     * checked files and the reduced totals all belong to one category. Any value other than images
     * means profile pictures.
     */
    public final void collectImages() {
        if (category.equals("images"))
            checkedFiles = AppUtils.collectChecked(imageFiles, selectedImages);
        else
            checkedFiles = AppUtils.collectChecked(otherFiles, selectedOthers);
        selectedCount += checkedFiles.size();
        for (Object file : checkedFiles)
            selectedSize += ((File) file).length();
    }

    /** Subtracts what this screen deleted, in KB, from its category's totals. */
    @Override
    public void onBackPressed() {
        // Example: deleting one 2048-byte image takes imageCount from 2 to 1, and imageSize from 4
        // to 4 - 2048 / 1024 = 2 KB.
        if (category.equals("images")) {
            AppUtils.imageCount -= selectedCount;
            AppUtils.imageSize = Math.max(0, AppUtils.imageSize - selectedSize / 1024);
        } else {
            AppUtils.profilePictureCount -= selectedCount;
            AppUtils.profilePictureSize = Math.max(0, AppUtils.profilePictureSize - selectedSize / 1024);
        }
        startActivity(new Intent(this, CleanerActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_video);
        // The IMAGES extra must be present. Without it getStringExtra returns null, and the
        // category.equals calls below would throw.
        category = getIntent().getStringExtra("IMAGES");
        // The shared lists themselves, so deletions here also leave AppUtils.
        imageFiles = AppUtils.imageFiles;
        otherFiles = AppUtils.profilePictureFiles;
        imageLoader = AppUtils.initImageLoader(this);
        imageGrid = (GridView) findViewById(R.id.gridview_videos);
        // Both lists are loaded, but only the chosen one feeds the adapter; the other is used only
        // by collectImages when the category differs.
        imageGrid.setAdapter(new ImageGridAdapter(this,
                category.equals("images") ? imageFiles : otherFiles, imageLoader, ""));
        findViewById(R.id.layout_video_delete).setOnClickListener(new ImagesDeleteListener(this));
    }
}
