/* Stand-in for the in-app billing helper's inventory callback (the store is not rebuilt). */
package com.billing.iab.util;

public interface InventoryListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
