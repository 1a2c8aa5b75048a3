/* Stand-in for the in-app billing helper's purchase callback (the store is not rebuilt). */
package com.billing.iab.util;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result);
}
