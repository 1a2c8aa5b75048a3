/*
 * Runs one animation frame of ValueAnimator2 and re-posts itself every millisecond on the
 * animator's handler until the duration passes. A null handler marks the animation stopped, so a
 * frame still left in the queue does nothing.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.os.Handler;

final class FrameRunnable implements Runnable {
    final ValueAnimator2 animator;

    FrameRunnable(ValueAnimator2 animator) {
		this.animator = animator;
	}

    public final void run() {
        Handler handler = this.animator.handler;
        if (handler != null) {
            long elapsed = System.currentTimeMillis() - this.animator.startTime;
            if (elapsed > this.animator.duration) {
                this.animator.handler = null;
                this.animator.notifyEnd();
            }
            else {
                // Fraction of the duration elapsed, linearly interpolated between start and end
                float fraction = this.animator.duration > 0L ? (float) elapsed / this.animator.duration : 1.0F;
                float range = this.animator.endValue - this.animator.startValue;
                // Example: start 0, end 100, duration 200 ms and 50 ms elapsed give fraction 0.25
                // and value 25.
                this.animator.currentValue = fraction * range + this.animator.startValue;
                this.animator.notifyUpdate();
                handler.postDelayed(this, 1L);
            }
        }
    }
}
