/*
 * Shows four media categories, each with a file count and a total size read from static counters
 * in AppUtils, and opens a matching browser screen when a category row is tapped. onCreate
 * inflates the layout, fills the four size labels and registers this activity as the click
 * listener for the rows, and onClick then routes by view id. The image and profile-image rows open
 * the same activity and are told apart by the "IMAGES" extra.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.advertige.locker.whatsapp.R;

public class DataActivity extends Activity implements View.OnClickListener {
	LinearLayout voicesLayout, imagesLayout, videosLayout, profileImagesLayout;
	/**
	 * Reused for every tap; each click case builds a fresh Intent before starting it.
	 */
	Intent launchIntent;
	TextView voiceSizeText, videoSizeText, profileSizeText, imagesSizeText;

	@Override
	public void onClick(View v) {
		// A view id other than the four rows matches no case, so nothing happens.
		switch (v.getId()) {
		case R.id.layout_images:
			launchIntent = new Intent(DataActivity.this,
					WhatsAppImagesActivity.class);
			// The "IMAGES" extra chooses which image set the shared activity shows; the profile
			// case below sends "profileimages" instead.
			launchIntent.putExtra("IMAGES", "images");
			startActivity(launchIntent);
			break;
		case R.id.layout_videos:
			launchIntent = new Intent(DataActivity.this,
					WhatsAppVideoActivity.class);
			startActivity(launchIntent);
			break;
		case R.id.layout_profile_images:
			launchIntent = new Intent(DataActivity.this,
					WhatsAppImagesActivity.class);
			launchIntent.putExtra("IMAGES", "profileimages");
			startActivity(launchIntent);
			break;
		case R.id.layout_voices:
			launchIntent = new Intent(DataActivity.this,
					WhatsAppVoiceActivity.class);
			startActivity(launchIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls, because those look up views inside
		// it.
		setContentView(R.layout.activity_data);
		imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
		videosLayout = (LinearLayout) findViewById(R.id.layout_videos);
		profileImagesLayout = (LinearLayout) findViewById(R.id.layout_profile_images);
		voicesLayout = (LinearLayout) findViewById(R.id.layout_voices);

		voiceSizeText = (TextView) findViewById(R.id.textview_voice_size);
		videoSizeText = (TextView) findViewById(R.id.textview_video_size);
		profileSizeText = (TextView) findViewById(R.id.textview_profile_size);
		imagesSizeText = (TextView) findViewById(R.id.textview_images_size);

		// Sizes are kept in KB; shown in MB unless below 1 MB
		voiceSizeText.setText("Files: " + AppUtils.voiceNoteCount + " / " + AppUtils.voiceNoteSize
				/ 1024 + " MB");
		imagesSizeText.setText("Files: " + AppUtils.imageCount + " / " + AppUtils.imageSize
				/ 1024 + " MB");
		profileSizeText.setText("Files: " + AppUtils.profilePictureCount + " / " + AppUtils.profilePictureSize
				/ 1024 + " MB");
		videoSizeText.setText("Files: " + AppUtils.videoCount + " / " + AppUtils.videoSize
				/ 1024 + " MB");

		// Each label is first written in MB above and then overwritten here when its size is under
		// 1024, so a size of 500 shows "500 KB" while 2048 keeps the MB text.
		if (AppUtils.voiceNoteSize < 1024)
			voiceSizeText.setText("Files: " + AppUtils.voiceNoteCount + " / "
					+ AppUtils.voiceNoteSize + " KB");
		if (AppUtils.videoSize < 1024)
			videoSizeText.setText("Files: " + AppUtils.videoCount + " / "
					+ AppUtils.videoSize + " KB");
		if (AppUtils.imageSize < 1024)
			imagesSizeText.setText("Files: " + AppUtils.imageCount + " / "
					+ AppUtils.imageSize + " KB");
		if (AppUtils.profilePictureSize < 1024)
			profileSizeText.setText("Files: " + AppUtils.profilePictureCount + " / "
					+ AppUtils.profilePictureSize + " KB");

		// Only these four rows send their taps to onClick.
		voicesLayout.setOnClickListener(this);
		imagesLayout.setOnClickListener(this);
		videosLayout.setOnClickListener(this);
		profileImagesLayout.setOnClickListener(this);
	}

}
