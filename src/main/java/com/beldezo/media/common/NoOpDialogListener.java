/*
 * Dialog click listener with an empty body, for buttons that need no action.
 */
package com.beldezo.media.common;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {


    public final void onClick(DialogInterface dialog, int which) {
    }
}
