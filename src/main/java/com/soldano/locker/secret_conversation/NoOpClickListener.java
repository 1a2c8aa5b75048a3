/*
 * Click handler for the lock pattern screen whose onClick body is empty, so attaching it makes
 * clicks do nothing.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final LockPatternActivity activity;

    NoOpClickListener(LockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
