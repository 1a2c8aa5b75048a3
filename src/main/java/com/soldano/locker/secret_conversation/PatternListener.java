/*
 * Reacts to the pattern widget's start, detect and clear events, choosing behavior by the intent
 * action: create, compare or confirm. onPatternStart cancels any pending delayed clear and resets
 * the display. onPatternDetected passes the drawn cells to the activity's create or input handler.
 * onPatternCleared restores the prompt for the current action and stage. During creation the stage
 * decides whether the intent's pattern extra is discarded, so a first drawing can be replaced
 * until it is confirmed.
 */
package com.soldano.locker.secret_conversation;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.widget.DisplayMode;

import java.util.ArrayList;
import java.util.List;

final class PatternListener implements com.ixdator.locker.secret_conversation.widget.PatternListener {
    final LockPatternActivity activity;

    PatternListener(LockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPatternStart() {
        // Removing the queued clear runnable stops a clear scheduled after a wrong attempt from
        // wiping the pattern now being drawn.
        this.activity.patternView.removeCallbacks(this.activity.clearPatternRunnable);
        this.activity.patternView.setDisplayMode(DisplayMode.Correct);
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.messageView.setText(R.string.alp_42447968_msg_release_finger_when_done);
            this.activity.confirmButton.setEnabled(false);
            // In CONTINUE the recorded first pattern is dropped because the new drawing replaces
            // it; in other stages it stays for the confirm comparison.
            if (this.activity.stage == PatternStage.CONTINUE) {
                this.activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
            }
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.messageView.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
        } else if (LockPatternActivity.ACTION_CONFIRM_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.messageView.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
        }
    }

    @Override
    public final void onPatternDetected(List pattern) {
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(this.activity.getIntent().getAction())) {
            LockPatternActivity.handleCreatePatternInput(this.activity, pattern);
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(this.activity.getIntent().getAction())) {
            LockPatternActivity.handlePatternInput(this.activity, pattern);
        } else if (LockPatternActivity.ACTION_CONFIRM_PATTERN.equals(this.activity.getIntent().getAction()) && !DisplayMode.Animate.equals(this.activity.patternView.getDisplayMode())) {
            LockPatternActivity.handlePatternInput(this.activity, pattern);
        }
    }

    @Override
    public final void onPatternCleared() {
        // Cancels any pending delayed clear, as in onPatternStart, before the prompt is reset.
        this.activity.patternView.removeCallbacks(this.activity.clearPatternRunnable);
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.patternView.setDisplayMode(DisplayMode.Correct);
            this.activity.confirmButton.setEnabled(false);
            // In CONTINUE, clearing discards the recorded pattern and asks for a fresh drawing;
            // otherwise the first pattern stays and the redraw prompt is shown.
            if (this.activity.stage == PatternStage.CONTINUE) {
                this.activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
                this.activity.messageView.setText(R.string.alp_42447968_msg_draw_an_unlock_pattern);
                return;
            }
            this.activity.messageView.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.patternView.setDisplayMode(DisplayMode.Correct);
            this.activity.messageView.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
        } else if (LockPatternActivity.ACTION_CONFIRM_PATTERN.equals(this.activity.getIntent().getAction())) {
            this.activity.messageView.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            // In confirm mode the same extra key holds the expected pattern as a list of cells,
            // which the widget replays in Animate mode.
            ArrayList pattern = this.activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN);
            this.activity.patternView.setDisplayMode(DisplayMode.Animate, pattern);
        }
    }
}
