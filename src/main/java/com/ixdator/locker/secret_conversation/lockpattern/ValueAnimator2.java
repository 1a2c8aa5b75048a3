/*
 * Handler-driven animator that moves a float linearly from a start to an end value over a
 * duration, notifying listeners on each frame and at the end. start records the start time and
 * posts the first FrameRunnable, which updates currentValue and reschedules itself; the handler
 * field doubles as the running flag.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ValueAnimator2 {
	final long duration;
	Handler handler;
	final float startValue, endValue;
	long startTime;
	float currentValue;
	private List<AnimationListener> listeners;

	public ValueAnimator2(float startValue, float endValue,
			long duration) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.duration = duration;
		this.currentValue = this.startValue;
	}

	public final float getValue() {
		return this.currentValue;
	}
    public final void addListener(AnimationListener listener){
        if (this.listeners == null)
        this.listeners = new ArrayList<>();
        this.listeners.add(listener);
    }
    public final void start(){
        // Only starts when not already running
        if (this.handler == null)
        {
            this.startTime = System.currentTimeMillis();
            // new Handler() binds to the calling thread's Looper, so start must be called from a
            // thread that has one, such as the main thread.
            this.handler = new Handler();
            this.handler.post(new FrameRunnable(this));
        }
    }
    protected final void notifyUpdate(){
        if (this.listeners != null)
        {
            for (AnimationListener listener : this.listeners)
                listener.onAnimationUpdate(this);
        }
    }

    protected final void notifyEnd(){
        if (this.listeners != null)
        {
            for (AnimationListener listener : this.listeners)
                listener.onAnimationEnd();
        }
    }
}
