/*
 * Forwards every click on its view to ChangePasswordActivity.changePassword; the clicked view is
 * not used.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	ChangePasswordClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.changePassword();
	}
}
