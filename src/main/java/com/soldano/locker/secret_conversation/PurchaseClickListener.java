/*
 * Starts the purchase flow for lockPackageName only when billing setup succeeded, as adShown
 * records, and the activity is not busy. If setup failed it shows a toast; while busy, a click
 * does nothing.
 */
package com.soldano.locker.secret_conversation;

import android.view.View;

import com.beldezo.media.common.ToastHelper;

final class PurchaseClickListener implements View.OnClickListener {

	final MainActivity activity;

	PurchaseClickListener(MainActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onClick(View v) {
		if (activity.adShown) {
			if (!activity.busy)
				activity.billingHelper.launchPurchaseFlow(activity, activity.lockPackageName,
						activity.licenseListener, activity.pendingPath);
		} else
			ToastHelper.showToast(activity, "You can't use this purchase.");

	}
}
