package com.ixdator.locker.secret_conversation.widget;

import java.util.List;

/**
 * Told by LockPatternView when a pattern is begun, finished (with its Cell list) and cleared.
 */
public interface PatternListener {
    void onPatternStart();

    void onPatternDetected(List pattern);

    void onPatternCleared();
}
