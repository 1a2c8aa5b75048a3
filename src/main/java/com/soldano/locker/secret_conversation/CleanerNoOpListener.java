/*
 * Dialog button handler whose onClick body is empty, so pressing the button adds nothing beyond
 * what the dialog itself does.
 */
package com.soldano.locker.secret_conversation;

import android.content.DialogInterface;

final class CleanerNoOpListener implements DialogInterface.OnClickListener {
    final CleanerActivity owner;

    CleanerNoOpListener(CleanerActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
