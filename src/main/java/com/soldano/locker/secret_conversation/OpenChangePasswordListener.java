/*
 * Click handler that starts ChangePasswordActivity from the main activity through an explicit
 * intent with no extras; the main activity is not finished.
 */
package com.soldano.locker.secret_conversation;

import android.content.Intent;
import android.view.View;

final class OpenChangePasswordListener implements View.OnClickListener {
    final MainActivity activity;

    OpenChangePasswordListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
