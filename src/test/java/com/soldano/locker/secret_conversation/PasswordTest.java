/*
 * Drives the password screens through Robolectric: the first-use screen that stores a password and
 * email, the later login check, the change-password screen and its recovery dialog. Each test
 * seeds or reads stored values through UserPrefs, presses the real buttons, and then checks three
 * things: the latest toast, the stored values and the next activity started on the application.
 */
package com.soldano.locker.secret_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Builds a new UserPrefs over the test application on each call; the tests seed and read the
     * stored password and email through it.
     */
    static UserPrefs prefs() {
        return new UserPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes the oldest recorded activity start off the application's queue, or null if there is
     * none, so each call consumes one start.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fills both fields before clicking so the handler reads this pair; callers pass an empty
     * email where the email field is hidden.
     */
    static void submit(PasswordActivity activity, String password, String email) {
        activity.passwordField.setText(password);
        activity.emailField.setText(email);
        activity.findViewById(R.id.button_password).performClick();
    }

    @Test
    public void firstUseStoresPasswordAndEmailOnlyWhenBothAreGood() {
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // Rejections come first: a blank password, then a malformed email. The stored password
        // still reading empty and no start being queued show that neither attempt saved anything.
        submit(activity, "", "me@example.com");
        assertEquals("Password cannot be blank", ShadowToast.getTextOfLatestToast());
        submit(activity, "secret", "not-an-email");
        assertEquals("Invalid Email id", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getPassword());
        assertNull(nextStarted());

        // Only a valid pair saves both values, opens MainActivity and finishes this screen.
        submit(activity, "secret", "me@example.com");
        assertEquals("secret", prefs().getPassword());
        assertEquals("me@example.com", prefs().getEmail());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterOnlyTheRightPasswordOpensTheSettings() {
        // Seeding a password before the activity is built puts the screen in login mode, which
        // hides the email field.
        prefs().setPassword("secret");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertEquals(View.GONE, activity.emailField.getVisibility());
        // A wrong password only toasts, so the start queue stays empty until the stored password
        // is entered.
        submit(activity, "wrong", "");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        submit(activity, "secret", "");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        prefs().setPassword("old");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent captured from MainActivity's button is reused to build the screen, so it
        // starts the way the app starts it.
        main.findViewById(R.id.button_change_password).performClick();
        Intent opened = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), opened.getComponent().getClassName());

        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, opened).setup().get();
        // A wrong old password, then a right old password with a blank new one; both must leave
        // "old" stored and keep the screen open.
        activity.oldPasswordField.setText("bad");
        activity.newPasswordField.setText("new");
        activity.findViewById(R.id.button_change_password).performClick();
        assertEquals("Old password is wrong", ShadowToast.getTextOfLatestToast());
        activity.oldPasswordField.setText("old");
        activity.newPasswordField.setText("");
        activity.findViewById(R.id.button_change_password).performClick();
        assertEquals("Password cannot be blank", ShadowToast.getTextOfLatestToast());
        assertEquals("old", prefs().getPassword());
        assertFalse(activity.isFinishing());

        // Only when both fields are good is the new password stored and the screen finished.
        activity.newPasswordField.setText("new");
        activity.findViewById(R.id.button_change_password).performClick();
        assertEquals("new", prefs().getPassword());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the forgot-password dialog, enters the email and presses the positive button. It then
     * idles the main looper so work posted by the button runs before the latest toast is read.
     */
    static String recover(ChangePasswordActivity activity, String email) {
        activity.findViewById(R.id.textview_forgot_password).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.recover_password_editext_email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recoverShowsThePasswordOnlyForTheRegisteredEmail() {
        prefs().setPassword("secret");
        prefs().setEmail("me@example.com");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Cases follow the order of the checks: blank, malformed, unregistered, then the
        // registered email, whose toast reveals the stored password.
        assertEquals("Recover Password Email cannot be blank", recover(activity, ""));
        assertEquals("Invalid Email id", recover(activity, "me@"));
        assertEquals("Email is not registered", recover(activity, "other@example.com"));
        assertEquals("Your password is secret", recover(activity, "me@example.com"));
    }
}
