package com.soldano.locker.secret_conversation;

import android.view.View;

import com.beldezo.media.common.ProfileGridAdapter;

import java.io.File;

final class VideoDeleteListener implements View.OnClickListener {

	final WhatsAppVideoActivity activity;

	VideoDeleteListener(WhatsAppVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.filesToDelete != null) {
			// collectVideos refills filesToDelete and adds to the counts that onBackPressed
			// subtracts from the totals.
			activity.collectVideos();
			if (activity.filesToDelete.size() > 0) {
				for (int i = 0; i < activity.filesToDelete.size(); i++) {
					((File) activity.filesToDelete.get(i)).delete();
				}
			}
		}
		// videos is AppUtils.videoFiles, so the shared list loses these entries too.
		activity.videos.removeAll(activity.selectedVideos);
		activity.videoGrid.setAdapter(new ProfileGridAdapter(activity,
				activity.videos, ""));
		activity.selectedVideos.clear();
		// Rescans storage so the media store drops the deleted files.
		AppUtils.scanMedia(activity);

	}
}
