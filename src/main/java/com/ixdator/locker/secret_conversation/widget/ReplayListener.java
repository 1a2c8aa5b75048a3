package com.ixdator.locker.secret_conversation.widget;

import com.ixdator.locker.secret_conversation.lockpattern.SimpleAnimationListener;
import com.ixdator.locker.secret_conversation.lockpattern.ValueAnimator2;

/**
 * Shows one more cell of the replayed pattern per step, and starts over while the view stays in
 * Animate mode.
 */
final class ReplayListener extends SimpleAnimationListener {
    final LockPatternView view;
    private final ValueAnimator2 animator;

    ReplayListener(LockPatternView view, ValueAnimator2 animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator2 animator) {
        if (view.animator == animator) {
            view.shownCells = (int) animator.getValue();
            view.invalidate();
        }
    }

    @Override
    public void onAnimationEnd() {
        if (view.animator == animator && view.getDisplayMode() == DisplayMode.Animate)
            animator.start();
    }
}
