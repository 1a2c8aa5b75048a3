/*
 * Callbacks that ValueAnimator2 invokes on each frame update and once when a run completes.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

public abstract interface AnimationListener {
	public abstract void onAnimationEnd();

	public abstract void onAnimationUpdate(ValueAnimator2 animator);
}
