/*
 * Checks a drawn pattern against the expected one off the UI thread, then accepts it or counts a
 * failed attempt. In compare mode the expected pattern comes from the intent extra, or from saved
 * preferences when the extra is absent. It is matched through the pattern source or by hash. In
 * confirm mode the drawn cells are compared with the cell list in the extra. Each failure raises
 * the attempt count, records it in the result intent, and finishes with result code 2 once
 * maxAttempts is reached.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.FadeTask;
import com.ixdator.locker.secret_conversation.lockpattern.PrefsProvider;
import com.ixdator.locker.secret_conversation.widget.DisplayMode;
import com.ixdator.locker.secret_conversation.widget.PatternUtils;

import java.util.Arrays;
import java.util.List;

final class PatternVerifyTask extends FadeTask {
    final LockPatternActivity activity;
    private final List pattern;

    PatternVerifyTask(LockPatternActivity activity, View fadeView, List pattern) {
        super(fadeView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        char[] storedPattern = null;
        if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            char[] extraPattern = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            // The intent extra takes precedence; saved preferences are read only when the caller
            // passed no pattern.
            if (extraPattern == null) {
                String prefPattern = PrefsProvider.getLockPatternPrefs(activity).getString(activity.getString(R.string.alp_42447968_pkey_sys_pattern), null);
                if (prefPattern != null) {
                    storedPattern = prefPattern.toCharArray();
                }
            } else {
                storedPattern = extraPattern;
            }
            // With no pattern in either place, control reaches the final return false, so every
            // attempt counts as a failure.
            if (storedPattern != null) {
                if (activity.patternSource != null) {
                    // The boolean is autoboxed into the Object result that onPostExecute casts
                    // back to Boolean.
                    return pattern.equals(activity.patternSource.getCells(activity, storedPattern));
                }
                return Arrays.equals(storedPattern, PatternUtils.hashPattern(this.pattern).toCharArray());
            }
        } else if (LockPatternActivity.ACTION_CONFIRM_PATTERN.equals(activity.getIntent().getAction())) {
            return this.pattern.equals(activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN));
        }

        return false;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if ((Boolean)result) {
            LockPatternActivity.onPatternAccepted(activity, null);
        } else {
            activity.attemptCount++;
            activity.resultIntent.putExtra(LockPatternActivity.EXTRA_RETRY_COUNT, activity.attemptCount);
            // With maxAttempts 5, the fifth wrong pattern makes attemptCount 5 and finishes; the
            // first four only show Wrong and clear after one second.
            if (activity.attemptCount >= activity.maxAttempts) {
                activity.finishWithResultCode(2);
            } else {
                activity.patternView.setDisplayMode(DisplayMode.Wrong);
                activity.messageView.setText(R.string.alp_42447968_msg_try_again);
                activity.patternView.postDelayed(activity.clearPatternRunnable, 1000);
            }
        }
    }
}
