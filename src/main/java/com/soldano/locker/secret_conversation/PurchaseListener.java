/*
 * Handles the end of a purchase flow. If the activity has no billing helper, the result is
 * ignored. A failure is only logged. On success it initializes licensing, and when the purchased
 * SKU equals the activity's lockPackageName it marks the pattern store as purchased and runs
 * PurchaseRunnable to remove the ad.
 */
package com.soldano.locker.secret_conversation;

import android.util.Log;

import com.beldezo.media.common.ToastHelper;
import com.billing.iab.util.BillingResult;
import com.billing.iab.util.PurchaseData;
import com.billing.iab.util.PurchaseFinishedListener;

final class PurchaseListener implements PurchaseFinishedListener {
    final MainActivity activity;

    PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result) {
        Log.d("IAB", "Purchase finished: " + result + ", purchase: " + null);
        Log.e("in purchase", "purchase");
        // With no billing helper on the activity, even a successful result is ignored.
        if (activity.billingHelper == null) return;
        if (result.isFailure()) {

            Log.e("in purchase", "purchase falied");

        } else {
            MainActivity.initLicensing();

            Log.d("IAB", "Purchase successful.");
            Log.e("in purchase", "purchase mtesting");

            if (PurchaseData.getSku().equals(activity.lockPackageName)) {
                Log.e("in purchase", "purchase has item1");
                activity.patternStore.setPurchased();
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it there, so the ad view is only changed on that thread.
                activity.runOnUiThread(new PurchaseRunnable(this));

                ToastHelper.showToast(activity, "Thank you for purchase");
            } else {

                Log.e("in purchase", "purchase loading list1 filled");

            }
        }
    }
}
