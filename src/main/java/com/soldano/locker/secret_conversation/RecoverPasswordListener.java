/*
 * Checks the email typed in the recovery dialog in a fixed order: blank, badly formed, then
 * different from the stored email. Each failure shows a toast and refocuses the field. Only an
 * exact match shows the stored password in a toast.
 */
package com.soldano.locker.secret_conversation;

import android.content.DialogInterface;
import android.widget.EditText;

import com.beldezo.media.common.ToastHelper;

final class RecoverPasswordListener implements DialogInterface.OnClickListener {
    final RecoverPasswordClickListener owner;
    private final EditText emailField;

    RecoverPasswordListener(RecoverPasswordClickListener owner, EditText emailField) {
        this.owner = owner;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (emailField.getText().toString().equals("")) {
            ToastHelper.showToast(owner.activity, "Recover Password Email cannot be blank");
            emailField.requestFocus();
        } else if (!ToastHelper.isValidEmail(emailField.getText().toString())) {
            ToastHelper.showToast(owner.activity, "Invalid Email id");
            emailField.requestFocus();
        } else if (!emailField.getText().toString().equals(owner.activity.passwordStore.getEmail())) {
            ToastHelper.showToast(owner.activity, "Email is not registered");
            emailField.requestFocus();
        } else {
            ToastHelper.showToast(owner.activity, "Your password is " + owner.activity.passwordStore.getPassword());
        }
    }
}
