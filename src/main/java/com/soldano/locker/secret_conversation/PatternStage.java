package com.soldano.locker.secret_conversation;

/**
 * Enumeration type for modeling the current stage in the pattern creation wizard.
 */
enum PatternStage {
    CONTINUE, FORGOT_PATTERN, DONE
}
