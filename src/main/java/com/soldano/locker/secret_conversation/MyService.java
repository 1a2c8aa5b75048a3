/*
 * Background service that, from onCreate until onDestroy, runs AppWatchTask once per second and
 * keeps a CallHelper registered for call-state changes. getForegroundPackage reads usage events
 * and getRecentTasks reads the top running task; these are two ways to find the front app. The
 * flags and lastUnlockedApp are package fields that the timer task can use.
 */
package com.soldano.locker.secret_conversation;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.beldezo.media.common.UserPrefs;

import java.util.Timer;

/**
 * Runs AppWatchTask every second to lock WhatsApp, and watches calls through CallHelper.
 */
public class MyService extends Service {
    Context context;
    SharedPreferences prefs;
    UserPrefs patternStore;
    String lastUnlockedApp = "";
    boolean lockShown = false;
    boolean iconHidden = false;
    boolean lockOn = false;
    private Timer timer;
    private CallHelper callHelper;

    /**
     * The package of the latest move to the foreground in the last minute; the one found before
     * when there is none.
     */
    final String getForegroundPackage() {
        UsageStatsManager usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Reads only the last 60 seconds and keeps the last MOVE_TO_FOREGROUND seen, so for events
        // A then B it returns B.
        UsageEvents events = usageStats.queryEvents(now - 60000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        // When the window holds no such event, the result falls back to lastUnlockedApp.
        String foreground = lastUnlockedApp;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND)
                foreground = event.getPackageName();
        }
        return foreground;
    }

    final String getRecentTasks() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        patternStore = new UserPrefs(this);
        timer = new Timer();
        // First run after one second, then every second; Timer runs the task on its own background
        // thread, not the main thread.
        timer.schedule(new AppWatchTask(this), 1000L, 1000L);
        callHelper = new CallHelper(this);
        callHelper.start();
    }

    @Override
    public void onDestroy() {
        // Both steps undo onCreate: cancel stops further runs and stop unregisters the call
        // listener.
        timer.cancel();
        callHelper.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
