/*
 * Returns the lock-pattern SharedPreferences, whose name is two fixed parts joined by an
 * underscore, opened from the application context in multi-process mode.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsProvider {
	public static SharedPreferences getLockPatternPrefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(String.format("%s_%s", "android-lockpattern", "a6eedbe5-1cf9-4684-8134-ad4ec9f6a131"), Context.MODE_MULTI_PROCESS);
	}
}
