/*
 * Owns a TelephonyManager and one CallStateListener. start subscribes the listener to call-state
 * changes and stop unsubscribes it, so both calls must go to the same instance.
 */
package com.soldano.locker.secret_conversation;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Listens to the phone's call state while MyService runs.
 */
final class CallHelper {
    private final TelephonyManager telephonyManager;
    private final CallStateListener listener;

    CallHelper(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        listener = new CallStateListener(this);
    }

    final void start() {
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    final void stop() {
        // LISTEN_NONE clears every subscription this listener holds.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }
}
