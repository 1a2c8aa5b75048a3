/*
 * Robolectric tests of LockPatternActivity's create, compare and confirm flows. Patterns are drawn
 * as real touch sequences over the 3x3 grid. Stored patterns are read from and written to the lock
 * pattern preferences, with cells given as indices row * 3 + column. The tests check on-screen
 * messages, the confirm button, display modes, result codes, the retry count and the stored value.
 */
package com.soldano.locker.secret_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.advertige.locker.whatsapp.R;
import com.ixdator.locker.secret_conversation.lockpattern.PatternSource;
import com.ixdator.locker.secret_conversation.lockpattern.PrefsProvider;
import com.ixdator.locker.secret_conversation.widget.Cell;
import com.ixdator.locker.secret_conversation.widget.DisplayMode;
import com.ixdator.locker.secret_conversation.widget.PatternUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternActivityTest {

    @Before
    public void runTasksInline() {
        // AsyncTask work started by the activity completes within the call that started it, so
        // results are visible when draw returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    static LockPatternActivity start(Intent intent) {
        // setClass keeps the action but aims the intent at LockPatternActivity. setup then takes
        // the activity through create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), LockPatternActivity.class);
        return Robolectric.buildActivity(LockPatternActivity.class, intent).setup().get();
    }

    /** Touches the cells (row * 3 + column) one after another, then lifts the finger. */
    static void draw(LockPatternActivity activity, int... cells) {
        int[] origin = new int[2];
        activity.patternView.getLocationInWindow(origin);
        float width = activity.patternView.getWidth() / 3F, height = activity.patternView.getHeight() / 3F;
        long time = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands at the centre of its cell. For example, cell 5 is column 5 % 3 = 2
            // and row 5 / 3 = 1, giving x = origin + 2.5 * width and y = origin + 1.5 * height.
            x = origin[0] + (cells[i] % 3 + 0.5F) * width;
            y = origin[1] + (cells[i] / 3 + 0.5F) * height;
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at the last touched point. Idling the main looper lets work posted
        // after the pattern ends run before the test checks the result.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This builds the Cell list for hashing or parcelling from indices. For example, 5 becomes
     * Cell(1, 2).
     */
    static ArrayList<Cell> cells(int... indices) {
        ArrayList<Cell> cells = new ArrayList<>();
        for (int index : indices)
            cells.add(new Cell(index / 3, index % 3));
        return cells;
    }

    static String storedPattern() {
        // This returns null when no pattern has been stored, which
        // createRejectsADifferentRedrawThenClearsIt relies on.
        return PrefsProvider.getLockPatternPrefs(RuntimeEnvironment.getApplication()).getString(
                RuntimeEnvironment.getApplication().getString(R.string.alp_42447968_pkey_sys_pattern), null);
    }

    static void storePattern(int... indices) {
        // The hash of the cells is stored in the same form the create flow saves, as
        // createRecordsConfirmsAndStoresThePattern asserts, so compare flows accept a redraw of
        // these cells.
        PrefsProvider.getLockPatternPrefs(RuntimeEnvironment.getApplication()).edit().putString(
                RuntimeEnvironment.getApplication().getString(R.string.alp_42447968_pkey_sys_pattern),
                PatternUtils.hashPattern(cells(indices))).commit();
    }

    @Test
    public void createRecordsConfirmsAndStoresThePattern() {
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN));
        assertEquals("Draw an unlock pattern", activity.messageView.getText().toString());
        assertFalse(activity.confirmButton.isEnabled());
        draw(activity, 0, 1, 2, 5);
        assertEquals("Pattern recorded", activity.messageView.getText().toString());
        assertEquals("Continue", activity.confirmButton.getText().toString());
        activity.confirmButton.performClick();
        assertEquals("Confirm", activity.confirmButton.getText().toString());
        assertFalse(activity.confirmButton.isEnabled());
        draw(activity, 0, 1, 2, 5);
        assertEquals("Your new unlock pattern", activity.messageView.getText().toString());
        activity.confirmButton.performClick();

        String hash = PatternUtils.hashPattern(cells(0, 1, 2, 5));
        assertEquals(hash, storedPattern());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the same hash as a char array under EXTRA_PATTERN.
        assertEquals(hash, new String(shadowOf(activity).getResultIntent()
                .getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createRejectsADifferentRedrawThenClearsIt() {
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN));
        draw(activity, 0, 1, 2, 5);
        activity.confirmButton.performClick();
        draw(activity, 6, 7, 8);
        assertEquals("Draw pattern again to confirm", activity.messageView.getText().toString());
        assertFalse(activity.confirmButton.isEnabled());
        // A mismatched redraw is shown as Wrong and reverts to Correct after the looper advances
        // one second, with nothing stored and the activity still open.
        assertEquals(DisplayMode.Wrong, activity.patternView.getDisplayMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DisplayMode.Correct, activity.patternView.getDisplayMode());
        assertEquals(null, storedPattern());
        assertFalse(activity.isFinishing());
    }

    /** Writes a pattern as its cell indices in digits, and reads it back. */
    static final PatternSource DIGITS = new PatternSource() {
        public char[] getPattern(Context context, List pattern) {
            StringBuilder digits = new StringBuilder();
            for (Object cell : pattern)
                digits.append(((Cell) cell).getIndex());
            return digits.toString().toCharArray();
        }

        public List getCells(Context context, char[] pattern) {
            // Each digit character is turned back into its index. For example, "0125" gives 0, 1,
            // 2, 5.
            return cells(new String(pattern).chars().map(digit -> digit - '0').toArray());
        }
    };

    @Test
    public void aPatternSourceRecordsTheDrawingAndChecksRedrawsAgainstIt() {
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN));
        // With a PatternSource set, the stored value is the source's output, "0125", instead of a
        // hash, and compare flows check redraws through the same source.
        activity.patternSource = DIGITS;
        draw(activity, 0, 1, 2, 5);
        activity.confirmButton.performClick();
        draw(activity, 6, 7, 8);
        assertEquals("Draw pattern again to confirm", activity.messageView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(activity, 0, 1, 2, 5);
        assertEquals("Your new unlock pattern", activity.messageView.getText().toString());
        activity.confirmButton.performClick();
        assertEquals("0125", storedPattern());

        activity = start(new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN));
        activity.patternSource = DIGITS;
        draw(activity, 6, 7, 8);
        assertEquals("Try again", activity.messageView.getText().toString());
        draw(activity, 0, 1, 2, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMoveOverTheMiddleCellTakesItToo() {
        storePattern(0, 1, 2, 4, 6);
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN));
        // Moving from 0 to 2 crosses cell 1, and moving from 2 to 6 crosses cell 4. The drawn
        // pattern therefore becomes 0, 1, 2, 4, 6 and matches the stored one.
        draw(activity, 0, 2, 6);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void compareCountsWrongAttemptsThenFails() {
        storePattern(0, 3, 6, 7);
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN));
        assertEquals("Draw pattern to unlock", activity.messageView.getText().toString());
        // Without a pending intent the compare screen hides the confirm button.
        assertFalse(activity.confirmButton.isShown());
        for (int attempt = 1; attempt < activity.maxAttempts; attempt++) {
            draw(activity, 0, 1, 2);
            assertEquals("Try again", activity.messageView.getText().toString());
            // Each wrong attempt raises EXTRA_RETRY_COUNT in resultIntent by one, and the activity
            // stays open until maxAttempts is reached.
            assertEquals(attempt, activity.resultIntent.getIntExtra(LockPatternActivity.EXTRA_RETRY_COUNT, 0));
            assertFalse(activity.isFinishing());
        }
        draw(activity, 0, 1, 2);
        // The attempt that reaches maxAttempts ends with result code 2, and the retry count equals
        // maxAttempts.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(activity.maxAttempts, shadowOf(activity).getResultIntent()
                .getIntExtra(LockPatternActivity.EXTRA_RETRY_COUNT, 0));
    }

    @Test
    public void compareTakesTheHashGivenInTheIntentOverTheStoredOne() {
        storePattern(0, 1, 2);
        // A hash passed in EXTRA_PATTERN overrides the stored pattern, so the stored 0, 1, 2 is
        // rejected and 8, 7, 6 succeeds.
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN)
                .putExtra(LockPatternActivity.EXTRA_PATTERN, PatternUtils.hashPattern(cells(8, 7, 6)).toCharArray()));
        draw(activity, 0, 1, 2);
        assertEquals("Try again", activity.messageView.getText().toString());
        draw(activity, 8, 7, 6);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmReplaysTheParcelledPatternAndAcceptsTheSameRedraw() {
        Intent intent = new Intent(LockPatternActivity.ACTION_CONFIRM_PATTERN)
                .putParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN, cells(2, 4, 6, 7));
        // The intent is written to a Parcel and read back, so the activity receives the cell list
        // after a real parcel round trip.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LockPatternActivity activity = start(Intent.CREATOR.createFromParcel(parcel));
        // Confirm mode replays the given pattern as an animation. A partial redraw is marked
        // Wrong, the view returns to Animate after one second, and only the full 2, 4, 6, 7
        // succeeds.
        assertEquals(DisplayMode.Animate, activity.patternView.getDisplayMode());
        draw(activity, 2, 4, 6);
        assertEquals(DisplayMode.Wrong, activity.patternView.getDisplayMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DisplayMode.Animate, activity.patternView.getDisplayMode());
        draw(activity, 2, 4, 6, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void forgotPatternSendsThePendingIntent() {
        Intent forgot = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class);
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN)
                .putExtra(LockPatternActivity.EXTRA_PENDING_INTENT, PendingIntent.getActivity(
                        RuntimeEnvironment.getApplication(), 0, forgot, PendingIntent.FLAG_IMMUTABLE)));
        assertEquals("Forgot pattern?", activity.confirmButton.getText().toString());
        activity.confirmButton.performClick();
        // With a pending intent the button offers a forgotten-pattern option. Clicking it returns
        // result code 3 and starts the pending intent's PasswordActivity.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals(PasswordActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelEndsWithResultZero() {
        LockPatternActivity activity = start(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN));
        activity.findViewById(R.id.button_cancel).performClick();
        // Cancelling finishes with result code 0, which is Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
