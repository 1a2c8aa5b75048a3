/*
 * Clears the lock screen's pattern view, then calls onPatternCleared on the activity's pattern
 * state so it can react to the empty drawing.
 */
package com.soldano.locker.secret_conversation;

final class ClearPatternRunnable implements Runnable {
    final LockPatternActivity activity;

    ClearPatternRunnable(LockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.patternView.clearPattern();
        activity.patternState.onPatternCleared();
    }
}
