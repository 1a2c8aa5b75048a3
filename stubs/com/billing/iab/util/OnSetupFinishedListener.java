/* Stand-in for the in-app billing helper's setup callback (the store is not rebuilt). */
package com.billing.iab.util;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
