/*
 * Deletes the checked wallpaper files of WallPaperActivity, removes the selected items from
 * allFiles, sets a new ImageGridAdapter on the grid and asks for a media rescan.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.beldezo.media.common.ImageGridAdapter;

import java.io.File;

final class WallPaperDeleteListener implements View.OnClickListener {

	final WallPaperActivity activity;

	WallPaperDeleteListener(WallPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.checkedFiles != null) {
			activity.collectSelectedFiles();
			if (activity.checkedFiles.size() > 0) {
				for (int i = 0; i < activity.checkedFiles.size(); i++) {
					((File) activity.checkedFiles.get(i)).delete();

				}

			}
		}
		// Entries leave allFiles whatever delete returned. selectedFiles is then cleared, so the
		// next delete starts from an empty selection.
		activity.allFiles.removeAll(activity.selectedFiles);
		activity.wallpaperGrid.setAdapter(new ImageGridAdapter(activity,
				activity.allFiles, activity.imageLoader, ""));
		activity.selectedFiles.clear();
		AppUtils.scanMedia(activity);

	}
}
