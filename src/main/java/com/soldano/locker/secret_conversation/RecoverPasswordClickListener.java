/*
 * Shows a dark dialog, built from the recover_password layout, that asks for the registered email
 * address. OK and Cancel are handled by RecoverPasswordListener and CancelDialogListener.
 */
package com.soldano.locker.secret_conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.advertige.locker.whatsapp.R;

final class RecoverPasswordClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	RecoverPasswordClickListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Context context = activity;
		LayoutInflater li = LayoutInflater.from(activity);

		// With a null parent, layout parameters on the root of recover_password are not applied;
		// the dialog sizes the view itself.
		View promptsView = li.inflate(R.layout.recover_password, null);

		AlertDialog.Builder alert = new AlertDialog.Builder(context,
				AlertDialog.THEME_DEVICE_DEFAULT_DARK);

		alert.setTitle("Provide your Registered Email Address");

		alert.setView(promptsView);

		// The EditText is found in the inflated view before the dialog exists and is passed to
		// RecoverPasswordListener together with this listener.
		final EditText emailEditText = (EditText) promptsView
				.findViewById(R.id.recover_password_editext_email);

		// With setCancelable(false), the back key and taps outside the dialog do not close it, so
		// only OK or Cancel end it.
		alert.setCancelable(false)
				.setPositiveButton("OK", new RecoverPasswordListener(this,emailEditText))
				.setNegativeButton("Cancel",new CancelDialogListener(this));

		AlertDialog alertDialog = alert.create();

		alertDialog.show();
	}
}
