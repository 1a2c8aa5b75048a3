/* Stand-in for the in-app billing helper's inventory (the store is not rebuilt): the purchases the
   store stand-in has sold. */
package com.billing.iab.util;

import java.util.ArrayList;
import java.util.List;

public final class Inventory {
    private final List<PurchaseData> purchases;

    Inventory(List<PurchaseData> purchases) {
        this.purchases = new ArrayList<>(purchases);
    }

    public List getAllPurchases() {
        return new ArrayList<>(purchases);
    }

    public boolean hasPurchase(String sku) {
        return getPurchase(sku) != null;
    }

    public PurchaseData getPurchase(String sku) {
        for (PurchaseData purchase : purchases)
            if (purchase.sku.equals(sku))
                return purchase;
        return null;
    }
}
