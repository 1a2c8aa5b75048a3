package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.BitmapItem;
import com.beldezo.media.common.ProfileGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the videos handed over through AppUtils.videoFiles, with a delete action for checked
 * entries.
 */
public class WhatsAppVideoActivity extends Activity {

	ArrayList videos;
	ArrayList selectedVideos;
	GridView videoGrid;
	List filesToDelete;
	LinearLayout deleteLayout;
	int selectedCount = 0;
	int selectedSize = 0;

	/**
	 * Rebuilds filesToDelete from the checked items and adds them to selectedCount and
	 * selectedSize, so both sum every pass since the screen opened.
	 */
	public final void collectVideos() {
		filesToDelete = new ArrayList();

		for (int i = 0; i < videos.size(); i++) {
			if (((BitmapItem) videos.get(i)).isChecked()) {
				File f = new File(((BitmapItem) videos.get(i)).getPath());
				filesToDelete.add(f);
				selectedCount++;
				// File.length() is in bytes, so selectedSize sums bytes here.
				selectedSize += f.length();
				selectedVideos.add(((BitmapItem) videos.get(i)));
			}
		}

	}

	@Override
	public void onBackPressed() {
		if (selectedCount > 0) {
			// Bytes become 1024-byte units before subtracting, e.g. 5,242,880 bytes gives 5120.
			selectedSize = selectedSize / 1024;
			AppUtils.videoCount -= selectedCount;
			AppUtils.videoSize = AppUtils.videoSize - selectedSize;
		}
		// Keeps the shared total from going negative when more is subtracted than was counted.
		if (AppUtils.videoSize < 0)
			AppUtils.videoSize = 0;

		startActivity(new Intent(this, CleanerActivity.class));
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whats_app_video);

		videos = new ArrayList();
		selectedVideos = new ArrayList();
		// videos is the same list object as AppUtils.videoFiles, so removals made here also change the
		// shared list.
		videos = AppUtils.videoFiles;
		// Non-null from the start so the delete listener's null check passes on the first click.
		filesToDelete = new ArrayList();
		videoGrid = (GridView) findViewById(R.id.gridview_videos);
		videoGrid.setAdapter(new ProfileGridAdapter(this, videos, ""));
		deleteLayout = (LinearLayout) findViewById(R.id.layout_video_delete);
		deleteLayout.setOnClickListener(new VideoDeleteListener(this));

	}

}
