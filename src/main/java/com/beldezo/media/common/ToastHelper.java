/*
 * Static UI helpers shared by the screens: a short toast, a scan spinner that the caller gets back
 * and must dismiss itself, and an email-format check. The class holds no state and cannot be
 * instantiated.
 */
package com.beldezo.media.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Patterns;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {}

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a spinner while the media folders are scanned; its button only closes it.
     */
    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Scanning WhatsApp media...");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Hide", new NoOpDialogListener());
        dialog.show();
        return dialog;
    }

    public static boolean isValidEmail(String email) {
        // The pattern must match the whole string, so an address with surrounding spaces fails. A
        // null email throws from matcher.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
