/*
 * Click handler that ends the lock pattern screen by passing RESULT_CANCELED to the activity's
 * finishWithResultCode, so the caller receives a cancel result.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.view.View;

final class ResetPatternListener implements View.OnClickListener {
    final LockPatternActivity activity;

    ResetPatternListener(LockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishWithResultCode(Activity.RESULT_CANCELED);
    }
}
