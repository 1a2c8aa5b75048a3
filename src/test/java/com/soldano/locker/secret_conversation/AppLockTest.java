/*
 * Robolectric tests of the lock side of the app. They cover the switches on MainActivity, the
 * watcher task that reopens MainActivity when WhatsApp comes to the foreground, the pattern check
 * a locked launch demands, and the call-state logging of MyService. The helpers read the next
 * started activity from the shadow application and feed fake foreground events to the shadow
 * UsageStatsManager. Each nextStarted call consumes one recorded start, so asserting null means
 * nothing further was launched.
 */
package com.soldano.locker.secret_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.CompoundButton;

import com.advertige.locker.whatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Moves to the foreground one second apart, within the service's one-minute look-back. */
    static long eventTime = System.currentTimeMillis() - 30000L;

    /**
     * eventTime is bumped before each event, so the newest call always has the latest timestamp
     * and decides which package counts as in front.
     */
    static void toForeground(String packageName) {
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packageName, eventTime += 1000L, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /**
     * This reads the enabled state PackageManager holds for PasswordActivity, which the hide
     * switch toggles.
     */
    static int passwordScreenState() {
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), PasswordActivity.class));
    }

    @Test
    public void lockSwitchStoresLockAndAsksForUsageAccessOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompoundButton lock = (CompoundButton) activity.findViewById(R.id.switch_lock);
        lock.setChecked(true);
        assertTrue(app().getSharedPreferences("MyPrefs", 0).getBoolean("LOCK", false));
        // The first check sends the user to usage-access settings. After re-checking, nothing is
        // started, so that request happens once per screen.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
        lock.setChecked(false);
        lock.setChecked(true);
        assertNull(nextStarted());
        lock.setChecked(false);
        assertFalse(app().getSharedPreferences("MyPrefs", 0).getBoolean("LOCK", true));
    }

    @Test
    public void hideSwitchDisablesThePasswordScreenAndExplainsTheWayBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompoundButton hide = (CompoundButton) activity.findViewById(R.id.switch_hide_icon);
        hide.setChecked(true);
        // Hiding disables the PasswordActivity component and opens DialActivity to explain how to
        // get back; unhiding re-enables the component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, passwordScreenState());
        assertEquals(DialActivity.class.getName(), nextStarted().getComponent().getClassName());
        hide.setChecked(false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, passwordScreenState());

        DialActivity dial = Robolectric.buildActivity(DialActivity.class).setup().get();
        dial.findViewById(R.id.button_ok).performClick();
        assertTrue(dial.isFinishing());

        MainActivity fromService = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("YES", "yes")).setup().get();
        // A launch with YES=yes first requests a pattern, as the locked-launch test shows. That
        // start is drained here so the null check below covers only the hide switch, which opens
        // no DialActivity on this path.
        nextStarted();
        ((CompoundButton) fromService.findViewById(R.id.switch_hide_icon)).setChecked(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, passwordScreenState());
        assertNull(nextStarted());
    }

    @Test
    public void watcherOpensTheLockOncePerWhatsAppVisit() {
        // The service is created and destroyed at once, and AppWatchTask is run by hand so each
        // run is one check under the test's control.
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create();
        controller.destroy();
        MyService service = controller.get();
        AppWatchTask task = new AppWatchTask(service);
        toForeground("com.whatsapp");
        task.run();
        // LOCK is still unset here, so WhatsApp in front starts nothing.
        assertNull(nextStarted());

        app().getSharedPreferences("MyPrefs", 0).edit().putBoolean("LOCK", true).commit();
        // lockShown is cleared so the run below is treated as a new WhatsApp visit.
        service.lockShown = false;
        task.run();
        Intent lock = nextStarted();
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("yes", lock.getStringExtra("YES"));
        // A second run during the same visit starts nothing, because lockShown stays set after the
        // first launch.
        task.run();
        assertNull(nextStarted());

        toForeground("com.advertige.locker.whatsapp");
        task.run();
        // The locker's own package in front keeps lockShown set. A launcher in front clears it, so
        // the next WhatsApp visit locks again.
        assertTrue(service.lockShown);
        toForeground("com.android.launcher");
        task.run();
        assertFalse(service.lockShown);
        toForeground("com.whatsapp");
        task.run();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lockedLaunchAsksForThePatternAndLeavesOnlyOnSuccess() {
        Intent fromService = new Intent(app(), MainActivity.class).putExtra("YES", "yes");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, fromService).setup().get();
        Intent ask = nextStarted();
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, ask.getAction());
        // With no stored pattern a create request is made, and a successful result leaves
        // MainActivity open.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());

        LockPatternActivityTest.storePattern(0, 1, 2);
        activity = Robolectric.buildActivity(MainActivity.class, fromService).setup().get();
        ask = nextStarted();
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, ask.getAction());
        // Result code 2 is what LockPatternActivity returns after too many wrong attempts. It
        // sends the user to the home screen and finishes MainActivity.
        shadowOf(activity).receiveResult(ask, 2, new Intent());
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceLogsRingingCallsUntilDestroyed() {
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create();
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(1, ShadowLog.getLogsForTag("ringing").size());
        controller.destroy();
        // Going to IDLE first makes the next RINGING a real state change, so the unchanged count
        // shows the listener is gone after destroy.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(1, ShadowLog.getLogsForTag("ringing").size());
    }
}
