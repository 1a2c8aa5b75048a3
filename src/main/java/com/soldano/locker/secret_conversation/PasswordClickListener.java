/*
 * Forwards every click on its view to PasswordActivity.savePassword; the clicked view is not used.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

final class PasswordClickListener implements View.OnClickListener {

	final PasswordActivity activity;

	PasswordClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.savePassword();
	}
}
