/*
 * Checks in the background that the redrawn pattern matches the first one during pattern creation.
 * doInBackground compares the drawn cells with the intent's pattern extra, either by decoding the
 * extra through the activity's pattern source or by hashing the cells. onPostExecute then enables
 * the confirm button with the success message on a match. Otherwise it marks the drawing Wrong and
 * schedules the clear runnable after one second.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.FadeTask;
import com.ixdator.locker.secret_conversation.widget.DisplayMode;
import com.ixdator.locker.secret_conversation.widget.PatternUtils;

import java.util.Arrays;
import java.util.List;

final class PatternConfirmTask extends FadeTask {
    final LockPatternActivity activity;
    private final List pattern;

    PatternConfirmTask(LockPatternActivity activity, View fadeView, List pattern) {
        super(fadeView);
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Boolean existingConfirmPattern;
        if (activity.patternSource != null) {
            char[] firstPattern = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            // With a pattern source, the stored chars are turned back into cells and the two lists
            // compared element by element, so cell order matters.
            existingConfirmPattern = pattern.equals(activity.patternSource.getCells(activity, firstPattern));
        } else {
            // Without a source, the extra holds a hash string; Arrays.equals returns false when
            // the extra is null.
            existingConfirmPattern = Arrays.equals(activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN), PatternUtils.hashPattern(pattern).toCharArray());
        }
        return existingConfirmPattern;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The superclass handler runs before the message and button updates below.
        super.onPostExecute(result);
        if ((Boolean)result) {
            activity.messageView.setText(R.string.alp_42447968_msg_your_new_unlock_pattern);
            activity.confirmButton.setEnabled(true);
        } else {
            activity.messageView.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            activity.confirmButton.setEnabled(false);
            activity.patternView.setDisplayMode(DisplayMode.Wrong);
            // The one-second delay keeps the Wrong display visible before the drawing is cleared;
            // a new touch removes this callback in onPatternStart.
            activity.patternView.postDelayed(activity.clearPatternRunnable, 1000);
        }
    }
}
