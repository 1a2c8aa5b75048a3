/*
 * Phone state listener linked to a CallHelper. It only logs when the state becomes ringing, and
 * ignores the idle and off-hook states as well as the incoming number.
 */
package com.soldano.locker.secret_conversation;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

final class CallStateListener extends PhoneStateListener {

	final CallHelper helper;

	CallStateListener(CallHelper callhelper) {
		super();
		helper = callhelper;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			Log.e("ringing", "Ringing");
			break;

		default:
			break;
		}
	}
}
