/*
 * Saves the lock switch as the LOCK preference, which AppWatchTask reads before it launches the
 * lock screen. On Lollipop and later, turning the lock on also opens the usage access settings,
 * but only while patternStore.isCallMade is false; markCallMade sets that flag first.
 */
package com.soldano.locker.secret_conversation;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import com.beldezo.media.common.UserPrefs;

final class LockCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	LockCheckedListener(MainActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// commit writes synchronously, so LOCK is stored before the settings screen opens.
			activity.prefsEditor.putBoolean("LOCK", true).commit();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				activity.patternStore = new UserPrefs(
						activity.getApplicationContext());
				if (activity.patternStore.isCallMade() == false) {
					activity.patternStore.markCallMade();
					Log.e("call", "call");
					Intent intent = new Intent(
							android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
					activity.startActivity(intent);
				}
			}
		} else {
			activity.prefsEditor.putBoolean("LOCK", false).commit();
		}
	}
}
