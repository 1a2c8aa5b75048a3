/*
 * Replaces the stored app password once the current one has been typed. onCreate creates
 * passwordStore and wires the change button to ChangePasswordClickListener and the forgot-password
 * text to RecoverPasswordClickListener, so the store exists before any click can reach
 * changePassword.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.ToastHelper;
import com.beldezo.media.common.UserPrefs;

public class ChangePasswordActivity extends Activity {
    EditText oldPasswordField;
    EditText newPasswordField;
    UserPrefs passwordStore;

    public final void changePassword() {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        // Both fields must be non-empty before any comparison, so a blank entry never reaches the
        // store. The old password must then equal the stored one exactly, case included.
        if (oldPassword.equals("") || newPassword.equals("")) {
            ToastHelper.showToast(this, "Password cannot be blank");
        } else if (!oldPassword.equals(passwordStore.getPassword())) {
            ToastHelper.showToast(this, "Old password is wrong");
        } else {
            passwordStore.setPassword(newPassword);
            ToastHelper.showToast(this, "Password changed");
            // The screen closes only after a successful change; on an error it stays open with the
            // typed text.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        passwordStore = new UserPrefs(this);
        oldPasswordField = (EditText) findViewById(R.id.edittext_old_password);
        newPasswordField = (EditText) findViewById(R.id.edittext_new_password);
        findViewById(R.id.button_change_password).setOnClickListener(new ChangePasswordClickListener(this));
        findViewById(R.id.textview_forgot_password).setOnClickListener(new RecoverPasswordClickListener(this));
    }
}
