/*
 * Deletes the checked files shown in WhatsAppImagesActivity's grid, removes them from the list for
 * the current category, sets a new grid adapter and asks for a media rescan.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.beldezo.media.common.ImageGridAdapter;

import java.io.File;

final class ImagesDeleteListener implements View.OnClickListener {

	final WhatsAppImagesActivity activity;
	ImagesDeleteListener(WhatsAppImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.checkedFiles != null) {
			// The null check is made on checkedFiles before collectImages runs, and the deletion
			// loop reads checkedFiles after that call.
			activity.collectImages();
			if (activity.checkedFiles.size() > 0) {
				for (int i = 0; i < activity.checkedFiles.size(); i++) {
					((File) activity.checkedFiles.get(i)).delete();
				}
			}
		}
		// The category "images" edits imageFiles and selectedImages; any other category edits
		// otherFiles and selectedOthers. Entries leave the list whatever delete returned.
		if (activity.category.equals("images")) {
			activity.imageFiles.removeAll(activity.selectedImages);
			activity.imageGrid.setAdapter(new ImageGridAdapter(activity,
					activity.imageFiles, activity.imageLoader, ""));
			// The selection is cleared after the removal, so the next delete starts from an empty
			// selection.
			activity.selectedImages.clear();
		} else {
			activity.otherFiles.removeAll(activity.selectedOthers);
			activity.imageGrid.setAdapter(new ImageGridAdapter(activity,
					activity.otherFiles, activity.imageLoader, ""));
			activity.selectedOthers.clear();
		}

		AppUtils.scanMedia(activity);

	}
}
