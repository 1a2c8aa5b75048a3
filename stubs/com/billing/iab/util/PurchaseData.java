/* Stand-in for the in-app billing helper's purchase record (the store is not rebuilt); the static
   getters tell the purchase that finished last. */
package com.billing.iab.util;

public final class PurchaseData {
    static PurchaseData lastFinished;
    final String sku;
    final String payload;

    PurchaseData(String sku, String payload) {
        this.sku = sku;
        this.payload = payload;
    }

    public static String getSku() {
        return lastFinished.sku;
    }

    public static String getPayload() {
        return lastFinished.payload;
    }
}
