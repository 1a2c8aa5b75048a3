/*
 * Encodes the first pattern drawn during creation off the UI thread and keeps the result in the
 * activity intent. doInBackground uses the activity's pattern source when set and otherwise a hash
 * of the cells. onPostExecute stores the chars, shows the recorded message and enables the confirm
 * button, whose press then starts the redraw step.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.FadeTask;
import com.ixdator.locker.secret_conversation.widget.PatternUtils;

import java.util.List;

final class PatternStoreTask extends FadeTask {
    final LockPatternActivity activity;
    private final List pattern;

    PatternStoreTask(LockPatternActivity activity, View fadeView, List pattern) {
        super(fadeView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        char[] patternChars;
        if (activity.patternSource != null) {
            patternChars = activity.patternSource.getPattern(activity, pattern);
        } else {
            patternChars = PatternUtils.hashPattern(pattern).toCharArray();
        }
        return patternChars;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // PatternConfirmTask and PatternButtonListener later read this extra, so it is set before
        // the confirm button is enabled.
        activity.getIntent().putExtra(LockPatternActivity.EXTRA_PATTERN, (char[])result);
        activity.messageView.setText(R.string.alp_42447968_msg_pattern_recorded);
        activity.confirmButton.setEnabled(true);
    }
}
