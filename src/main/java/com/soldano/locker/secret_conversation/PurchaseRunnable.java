/*
 * Runs on the UI thread after a matching purchase. It records the purchase if the store does not
 * already show it. It then hides and destroys the activity's ad view, replaces the ad request with
 * a fresh one and shows a thank-you toast.
 */
package com.soldano.locker.secret_conversation;

import android.util.Log;
import android.view.View;

import com.beldezo.media.common.ToastHelper;
import com.google.android.gms.ads.AdRequest;

final class PurchaseRunnable implements Runnable {
    final PurchaseListener listener;

    PurchaseRunnable(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Log.e("in purchase", "purchase successfully");
        if (!listener.activity.patternStore.isPurchased()) {
            listener.activity.patternStore.setPurchased();
            Log.e("in purchase", "variable  true");
        }
        // GONE removes the view from layout space, so nothing is left where the banner was once it
        // is destroyed.
        listener.activity.adView.setVisibility(View.GONE);
        listener.activity.adView.destroy();
        listener.activity.adRequest = new AdRequest.Builder().build();

        ToastHelper.showToast(listener.activity, "Thank you for purchase");
    }
}
