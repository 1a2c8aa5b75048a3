/*
 * Deletes the checked files of WhatsAppVoiceActivity. It then removes the selected items from
 * audioFiles when the category is "audio" and from voiceNotes otherwise, sets a new grid adapter
 * and asks for a media rescan.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.beldezo.media.common.VideoGridAdapter;

import java.io.File;

final class VoiceDeleteListener implements View.OnClickListener {

	final WhatsAppVoiceActivity activity;

	VoiceDeleteListener(WhatsAppVoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.checkedFiles != null) {
			// The deletion loop reads checkedFiles after collectVoiceNotes has run; the null check
			// before it uses the value from earlier.
			activity.collectVoiceNotes();
			if (activity.checkedFiles.size() > 0) {
				for (int i = 0; i < activity.checkedFiles.size(); i++) {
					((File) activity.checkedFiles.get(i)).delete();

				}

			}
		}
		if (activity.category.equals("audio")) {
			activity.audioFiles.removeAll(activity.selectedAudio);
			activity.voiceGrid.setAdapter(new VideoGridAdapter(activity,
					activity.audioFiles, ""));
			activity.selectedAudio.clear();
		} else {
			activity.voiceNotes.removeAll(activity.selectedVoiceNotes);
			activity.voiceGrid.setAdapter(new VideoGridAdapter(activity,
					activity.voiceNotes, ""));
			// The selection for the current category is cleared after removeAll, so a later delete
			// does not act on items that are already gone.
			activity.selectedVoiceNotes.clear();
		}
		AppUtils.scanMedia(activity);

	}
}
