/*
 * Handles the result of an in-app purchase inventory query. It acts only when the query succeeded,
 * the activity's adShown flag is set and purchases were listed. If the inventory holds a purchase
 * for the activity's lockPackageName, it marks the pattern store as purchased, hides and destroys
 * the banner ad and builds a new ad request. It then sets the activity's busy flag.
 */
package com.soldano.locker.secret_conversation;

import android.util.Log;
import android.view.View;

import com.billing.iab.util.BillingResult;
import com.billing.iab.util.Inventory;
import com.billing.iab.util.InventoryListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

final class InventoryQueryListener implements InventoryListener {
    final MainActivity activity;

    InventoryQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        List lstPurchases;
        // Both conditions must hold; a failed query or adShown false leaves all activity state
        // untouched.
        if (!result.isFailure() && activity.adShown) {
            lstPurchases = inventory.getAllPurchases();
            if (lstPurchases != null && lstPurchases.size() > 0) {
                if (inventory.hasPurchase(activity.lockPackageName)) {
                    Log.e("RESULT FORGOT", "has invertory");
                    lstPurchases.add(inventory.getPurchase(activity.lockPackageName));
                    // setPurchased is called only when isPurchased reports false, so a repeated
                    // query does not set it again.
                    if (!activity.patternStore.isPurchased()) {
                        activity.patternStore.setPurchased();
                    }
                    activity.adView.setVisibility(View.GONE);
                    activity.adView.destroy();
                    activity.adRequest = new AdRequest.Builder().build();

                }

            }
            if(lstPurchases.size() > 0)
                activity.busy = true;
        }



    }
}
