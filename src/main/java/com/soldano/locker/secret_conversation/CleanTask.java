/*
 * Scans WhatsApp media for MainActivity off the main thread, then opens CleanerActivity.
 * onPreExecute shows a progress dialog and resets the shared AppUtils lists and totals,
 * doInBackground loads every category from the activity's directories, and onPostExecute closes
 * the dialog and starts the results screen.
 */
package com.soldano.locker.secret_conversation;

import android.content.Intent;
import android.os.AsyncTask;

import com.beldezo.media.common.ToastHelper;

public final class CleanTask extends AsyncTask {

	final MainActivity activity;
	String message = "";

	public CleanTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// For videos, audio, images and voice notes, both the received folder and the sent folder
		// are loaded, with true on the first call and false on the second. Profile pictures and
		// wallpapers each have one folder.
		activity.loadVideos(activity.videoDir, true);
		activity.loadVideos(activity.videoSentDir, false);
		activity.loadAudio(activity.audioDir, true);
		activity.loadAudio(activity.audioSentDir, false);
		activity.loadImages(activity.imagesDir, true);
		activity.loadImages(activity.imagesSentDir, false);
		activity.loadVoiceNotes(activity.voiceNotesDir, true);
		activity.loadVoiceNotes(activity.voiceNotesSentDir, false);
		activity.loadCachedFiles(activity.profilePicsDir);
		activity.loadWallpapers(activity.wallpaperDir);

		return null;

	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// onPostExecute runs on the main thread, so the dialog opened in onPreExecute can be
		// dismissed and the next activity started from here.
		activity.progressDialog.dismiss();
		Intent intent = new Intent(activity, CleanerActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = ToastHelper.showProgressDialog(activity);
		// The reset runs on the main thread before doInBackground starts, so the loads never add
		// to totals from an earlier scan.
		AppUtils.resetCounters();
	}

}
