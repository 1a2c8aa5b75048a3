/*
 * Polls which package is in the foreground on each timer tick and raises the lock screen once each
 * time WhatsApp comes to the front. It shares state through fields of the owning MyService:
 * lastUnlockedApp holds the latest package, and lockShown stops a new launch on every tick while
 * WhatsApp stays in front. Leaving for any package other than WhatsApp or this app clears
 * lockShown, so the next visit locks again.
 */
package com.soldano.locker.secret_conversation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.beldezo.media.common.UserPrefs;

import java.util.TimerTask;

final class AppWatchTask extends TimerTask {

	final MyService service;

	public AppWatchTask(MyService service) {
		super();

		this.service = service;
	}

	@Override
	public final void run() {
		// Lollipop and later ask MyService.getForegroundPackage; older releases use
		// getRecentTasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			service.lastUnlockedApp = service.getForegroundPackage();
		} else {
			service.lastUnlockedApp = service.getRecentTasks();
		}
		Log.e("", "whatslock " + service.lastUnlockedApp);
		if (service.lastUnlockedApp.equals("com.whatsapp")) {
			if (!service.lockShown) {
				service.lockShown = true;
				// The preferences and the UserPrefs store are read again on each new WhatsApp
				// visit, so a change to the lock or icon setting made since the last visit takes
				// effect.
				service.prefs = service.getSharedPreferences("MyPrefs",
						Context.MODE_PRIVATE);
				service.patternStore = new UserPrefs(
						service.getApplicationContext());
				service.patternStore.setServiceEnabled(true);
				service.iconHidden = service.patternStore.isAppIconHidden();
				service.lockOn = service.prefs.getBoolean("LOCK", false);
				Log.e("app icon hidden in service ",
						String.valueOf(service.iconHidden));
				Log.e("app lock in service ",
						String.valueOf(service.lockOn));
				// Both branches start MainActivity with YES set to "yes", the extra
				// HideIconCheckedListener uses to tell a service launch from a normal one. When
				// the icon is hidden, the MainActivity component is enabled first, because a
				// disabled component cannot be started.
				if (service.lockOn) {
					if (service.iconHidden) {
						service.context.getPackageManager()
								.setComponentEnabledSetting(
										new ComponentName(service.context, MainActivity.class),
										PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
										PackageManager.DONT_KILL_APP);

						Intent lockIntent = new Intent(service,
								MainActivity.class);
						lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						lockIntent.putExtra("YES", "yes");
						service.startActivity(lockIntent);
					} else {
						Intent lockIntent = new Intent(service,
								MainActivity.class);
						lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						lockIntent.putExtra("YES", "yes");
						service.startActivity(lockIntent);
					}
				}
			}
		} else {
			// Being in this app, for example on the lock screen, does not count as leaving
			// WhatsApp, so lockShown stays set until another app comes to the front.
			if (!service.lastUnlockedApp
					.equals("com.advertige.locker.whatsapp")
					&& !service.lastUnlockedApp.equals("com.whatsapp")) {
				service.patternStore.setServiceEnabled(false);
				service.lockShown = false;
			}
		}
	}
}
