/*
 * Handles the lock pattern screen's confirm button, branching on the intent action. In create
 * mode, a press in the CONTINUE stage moves to DONE and asks the user to redraw. A press in any
 * other stage saves the pattern extra to preferences when saveToPrefs is set and passes it to
 * onPatternAccepted. In compare mode it sends the pending intent from the extras and finishes with
 * result code 3.
 */
package com.soldano.locker.secret_conversation;

import android.app.PendingIntent;
import android.util.Log;
import android.view.View;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.PrefsProvider;

final class PatternButtonListener implements View.OnClickListener {
    final LockPatternActivity activity;

    PatternButtonListener(LockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PendingIntent pendingIntent = null;
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(this.activity.getIntent().getAction())) {
            // CONTINUE means a first drawing has just been recorded; the button stays disabled
            // until PatternConfirmTask finds a matching redraw.
            if (this.activity.stage == PatternStage.CONTINUE) {
                this.activity.stage = PatternStage.DONE;
                this.activity.patternView.clearPattern();
                this.activity.messageView.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
                this.activity.confirmButton.setText(R.string.alp_42447968_cmd_confirm);
                this.activity.confirmButton.setEnabled(false);
                return;
            }
            // Holds the value PatternStoreTask put in the extra; it is null if onPatternCleared
            // removed it.
            char[] newPattern = this.activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            if (this.activity.saveToPrefs) {
                // commit writes synchronously; a null pattern passed to putString removes the key
                // from the preferences.
                PrefsProvider.getLockPatternPrefs(activity).edit().putString(this.activity.getString(R.string.alp_42447968_pkey_sys_pattern), newPattern != null ? new String(newPattern) : null).commit();
            }
            LockPatternActivity.onPatternAccepted(this.activity, newPattern);
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(this.activity.getIntent().getAction())) {
            try {
                // If the extra is missing, pendingIntent is null and send throws; the catch only
                // logs, and the activity still finishes with code 3.
                pendingIntent = (PendingIntent) this.activity.getIntent().getParcelableExtra(LockPatternActivity.EXTRA_PENDING_INTENT);
                pendingIntent.send();
            } catch (Throwable t) {
                Log.e(LockPatternActivity.TAG, "Error sending pending intent: " + pendingIntent, t);
            }
            this.activity.finishWithResultCode(3);
        }
    }
}
