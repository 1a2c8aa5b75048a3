/*
 * Dialog button handler that only cancels the dialog it was clicked in; the stored owner is never
 * read by this class.
 */
package com.soldano.locker.secret_conversation;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final RecoverPasswordClickListener owner;

    CancelDialogListener(RecoverPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }


}
