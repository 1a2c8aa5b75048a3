/*
 * Switches the app's launcher entry on or off. It saves the choice through patternStore, then
 * disables or enables the PasswordActivity component, with DONT_KILL_APP so the running app is not
 * stopped. AppWatchTask later reads the saved flag to decide whether MainActivity must be enabled
 * before it is launched.
 */
package com.soldano.locker.secret_conversation;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.CompoundButton;

final class HideIconCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	HideIconCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			activity.patternStore.setAppIconHidden(true);
			// AppWatchTask starts MainActivity with YES set to "yes". A missing or empty extra
			// therefore means a normal launch, and only then is DialActivity opened.
			activity.yesExtra = activity.launchIntent.getStringExtra("YES");
			if (activity.yesExtra == null || activity.yesExtra.equals("")) {
				Log.e("", "not from service in listener");
				Intent intent = new Intent(activity, DialActivity.class);
				activity.startActivity(intent);
			} else {
				Log.e("", "from service in listener");
			}
			Log.e("hide icon from main activity",
					String.valueOf(activity.patternStore.isAppIconHidden()));
			// Disabling PasswordActivity is what removes the launcher entry. The enabled branch
			// below reverses this with COMPONENT_ENABLED_STATE_ENABLED.
			activity.getPackageManager().setComponentEnabledSetting(
					new ComponentName(activity, PasswordActivity.class),
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);

		} else {
			activity.patternStore.setAppIconHidden(false);
			Log.e("hide icon from main activity",
					String.valueOf(activity.patternStore.isAppIconHidden()));
			activity.getPackageManager().setComponentEnabledSetting(
					new ComponentName(activity, PasswordActivity.class),
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
		}
	}
}
