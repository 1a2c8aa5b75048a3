/*
 * Starts a new CleanTask for MainActivity on each click, because an AsyncTask instance can run
 * only once.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

final class CleanClickListener implements View.OnClickListener {

	final MainActivity activity;

	CleanClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new CleanTask(activity).execute();
	}
}
