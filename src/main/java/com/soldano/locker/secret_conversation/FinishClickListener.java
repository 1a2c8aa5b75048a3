/*
 * Click handler that closes the dial screen by calling finish on the activity given at
 * construction, with no other effect.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final DialActivity activity;

    FinishClickListener(DialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
