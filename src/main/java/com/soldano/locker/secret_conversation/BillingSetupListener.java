/*
 * Receives the result of billing setup for MainActivity. On success it sets adShown and queries
 * the inventory with licenseCallback; on failure it clears adShown, which PurchaseClickListener
 * checks before it starts a purchase.
 */
package com.soldano.locker.secret_conversation;

import android.util.Log;

import com.billing.iab.util.BillingResult;
import com.billing.iab.util.OnSetupFinishedListener;

final class BillingSetupListener implements OnSetupFinishedListener {

	final MainActivity activity;

	BillingSetupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSetupFinished(BillingResult result) {

		if (result.isSuccess()) {
			activity.adShown = true;
			activity.billingHelper.queryInventory(activity.licenseCallback);

		} else {
			Log.e("setup billing", "Setup Billing is failed");
			activity.adShown = false;
		}

	}
}
