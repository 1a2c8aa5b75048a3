/*
 * Runs the pattern screen in one of three modes chosen by the intent action. onCreate binds the
 * LockPatternView to a PatternListener, sets the confirm button's text or hides it, then calls
 * onPatternCleared to show the starting state. handleCreatePatternInput and handlePatternInput
 * start the store, confirm or verify task for a pattern, each given progressView.
 * onPatternAccepted puts the pattern in resultIntent when creating and finishes with RESULT_OK.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.PatternSource;
import com.ixdator.locker.secret_conversation.lockpattern.WindowSizer;
import com.ixdator.locker.secret_conversation.widget.LockPatternView;

import java.util.List;

/**
 * Creates, compares or confirms a lock pattern, chosen by the intent's action. Results: RESULT_OK,
 * 0 cancelled, 2 too many wrong attempts, 3 "forgot pattern".
 */
public class LockPatternActivity extends Activity {
    /**
     * Keys are prefixed with the full class name, so ACTION_CREATE_PATTERN reads
     * "com.soldano.locker.secret_conversation.LockPatternActivity.create_pattern".
     */
    public static final String TAG = LockPatternActivity.class.getName();
    public static final String ACTION_CREATE_PATTERN = TAG + ".create_pattern";
    public static final String ACTION_COMPARE_PATTERN = TAG + ".compare_pattern";
    public static final String ACTION_CONFIRM_PATTERN = TAG + ".confirm_pattern";
    public static final String EXTRA_PATTERN = TAG + ".pattern";
    public static final String EXTRA_PENDING_INTENT = TAG + ".pending_intent";
    public static final String EXTRA_RETRY_COUNT = TAG + ".retry_count";

    LockPatternView patternView;
    TextView messageView;
    Button confirmButton;
    View progressView;
    /**
     * CONTINUE for create and FORGOT_PATTERN for compare with a pending intent; otherwise onCreate
     * leaves it null.
     */
    PatternStage stage;
    ClearPatternRunnable clearPatternRunnable;
    PatternSource patternSource;
    boolean saveToPrefs = true;
    int attemptCount = 0;
    int maxAttempts = 5;
    /**
     * Created in onCreate and passed to every setResult, so a pattern that onPatternAccepted puts
     * here goes back to the caller.
     */
    Intent resultIntent;
    PatternListener patternState;

    static void handleCreatePatternInput(LockPatternActivity activity, List pattern) {
        // The first drawing is recorded; after "Continue" the redraw is checked against it.
        if (activity.stage == PatternStage.CONTINUE)
            new PatternStoreTask(activity, activity.progressView, pattern).execute();
        else
            new PatternConfirmTask(activity, activity.progressView, pattern).execute();
    }

    static void handlePatternInput(LockPatternActivity activity, List pattern) {
        new PatternVerifyTask(activity, activity.progressView, pattern).execute();
    }

    static void onPatternAccepted(LockPatternActivity activity, char[] pattern) {
        // Only the create flow returns the pattern; compare and confirm report RESULT_OK alone.
        if (ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction()))
            activity.resultIntent.putExtra(EXTRA_PATTERN, pattern);
        activity.finishWithResultCode(RESULT_OK);
    }

    void finishWithResultCode(int resultCode) {
        // resultIntent goes out with every result code, cancel included.
        setResult(resultCode, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        WindowSizer.applyFloatingSize(getWindow());
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        messageView = (TextView) findViewById(R.id.textview_message);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        progressView = findViewById(R.id.progress_view);
        resultIntent = new Intent();
        clearPatternRunnable = new ClearPatternRunnable(this);
        patternState = new PatternListener(this);
        patternView.setPatternListener(patternState);
        confirmButton.setOnClickListener(new PatternButtonListener(this));
        findViewById(R.id.button_cancel).setOnClickListener(new ResetPatternListener(this));
        // A clickable overlay consumes taps, so the views beneath it cannot be used while it is
        // visible.
        progressView.setOnClickListener(new NoOpClickListener(this));

        String action = getIntent().getAction();
        if (ACTION_CREATE_PATTERN.equals(action)) {
            stage = PatternStage.CONTINUE;
            confirmButton.setText(R.string.alp_42447968_cmd_continue);
        } else if (ACTION_COMPARE_PATTERN.equals(action) && getIntent().hasExtra(EXTRA_PENDING_INTENT)) {
            // Compare shows a forgot-pattern button only when the caller supplied a pending
            // intent; without one, as for confirm, the button is hidden.
            stage = PatternStage.FORGOT_PATTERN;
            confirmButton.setText(R.string.alp_42447968_cmd_forgot_pattern);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // The cleared state of each action is its starting state: message, button and, when
        // confirming, the replay of the given pattern.
        patternState.onPatternCleared();
    }
}
