package com.ixdator.locker.secret_conversation.widget;

/**
 * How LockPatternView colours the pattern: as drawn, replayed, or rejected.
 */
public enum DisplayMode {
    Correct, Animate, Wrong
}
