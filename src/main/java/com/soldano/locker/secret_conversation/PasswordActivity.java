/*
 * Checks the app password before the settings screen opens. savePassword picks its path by whether
 * UserPrefs holds an empty password, the same test onCreate uses to hide the email field, so the
 * field and the logic stay in step. On first use a blank password or an email that fails
 * isValidEmail stops with a toast; otherwise both are saved. Afterwards the typed text must equal
 * the stored password.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.ToastHelper;
import com.beldezo.media.common.UserPrefs;

/**
 * The launcher screen: sets the app password and recovery email on first use, then asks for the
 * password before opening the settings.
 */
public class PasswordActivity extends Activity {
    EditText passwordField;
    EditText emailField;
    UserPrefs passwordStore;

    public final void savePassword() {
        String password = passwordField.getText().toString();
        String email = emailField.getText().toString();
        // An empty stored password marks first use; after that the email field is still read but
        // ignored.
        if (passwordStore.getPassword().equals("")) {
            if (password.equals("")) {
                ToastHelper.showToast(this, "Password cannot be blank");
                return;
            }
            if (!ToastHelper.isValidEmail(email)) {
                ToastHelper.showToast(this, "Invalid Email id");
                return;
            }
            // Saved only after both checks pass, so a rejected email leaves no password stored.
            passwordStore.setPassword(password);
            passwordStore.setEmail(email);
        } else if (!password.equals(passwordStore.getPassword())) {
            ToastHelper.showToast(this, "Wrong password");
            return;
        }
        // Every accepted path ends here, and finish removes this screen so Back from the settings
        // does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        passwordStore = new UserPrefs(this);
        passwordField = (EditText) findViewById(R.id.edittext_password);
        emailField = (EditText) findViewById(R.id.edittext_email);
        // The email is asked for only while no password is set.
        if (!passwordStore.getPassword().equals(""))
            emailField.setVisibility(View.GONE);
        findViewById(R.id.button_password).setOnClickListener(new PasswordClickListener(this));
    }
}
