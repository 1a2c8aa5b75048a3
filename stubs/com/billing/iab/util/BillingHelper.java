/* Stand-in for the in-app billing helper and the app store behind it (not rebuilt). Setup succeeds,
   the inventory holds what was sold, and a purchase ends unpaid: nothing in the app sets
   storeSelling or storeAvailable; only a test's own call does. */
package com.billing.iab.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingHelper {
    public static boolean storeAvailable = true;
    public static boolean storeSelling = false;
    public static final List<PurchaseData> sold = new ArrayList<>();

    public BillingHelper(Context context) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        listener.onSetupFinished(storeAvailable ? new BillingResult(0, "Setup successful")
                : new BillingResult(3, "Billing service unavailable"));
    }

    public void queryInventory(InventoryListener listener) {
        listener.onQueryInventoryFinished(new BillingResult(0, "Inventory refreshed"), new Inventory(sold));
    }

    public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedListener listener, String payload) {
        if (!storeSelling) {
            listener.onPurchaseFinished(new BillingResult(6, "Purchase not paid"));
            return;
        }
        PurchaseData.lastFinished = new PurchaseData(sku, payload);
        sold.add(PurchaseData.lastFinished);
        listener.onPurchaseFinished(new BillingResult(0, "Purchase successful"));
    }
}
