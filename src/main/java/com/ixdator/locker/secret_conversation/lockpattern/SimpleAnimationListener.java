/*
 * Empty AnimationListener, so subclasses override only the callbacks they need.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

public class SimpleAnimationListener implements AnimationListener {
    public void onAnimationEnd() {
    }

    public void onAnimationUpdate(ValueAnimator2 animator) {
    }
}
