/*
 * Checks how MainActivity's purchase button and ad banner react to billing outcomes.
 * BillingHelper's static switches decide the outcome: storeAvailable picks whether setup succeeds,
 * and storeSelling picks whether a purchase is paid. Its static sold list is what the inventory
 * query reports. Each test starts from resetStore and flips only the switch it needs before
 * building the activity.
 */
package com.soldano.locker.secret_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.UserPrefs;
import com.billing.iab.util.BillingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * These fields are static and outlive a test; without the clear, a sale from one test would
     * show as owned in the next.
     */
    @Before
    public void resetStore() {
        BillingHelper.storeAvailable = true;
        BillingHelper.storeSelling = false;
        BillingHelper.sold.clear();
    }

    static boolean purchased() {
        return new UserPrefs(RuntimeEnvironment.getApplication()).isPurchased();
    }

    @Test
    public void purchaseEndsUnpaidAndTheAdStays() {
        // With storeSelling false the flow reports unpaid. The purchased flag stays false, the
        // banner stays visible, and exactly one "purchase falied" line is logged under tag "in
        // purchase".
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.adShown);
        activity.findViewById(R.id.button_purchase).performClick();
        assertFalse(purchased());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("in purchase").stream()
                .filter(log -> log.msg.equals("purchase falied")).count());
    }

    @Test
    public void failedSetupRefusesThePurchase() {
        // Setup fails before the activity is built, so the button answers with a toast and nothing
        // reaches the sold list.
        BillingHelper.storeAvailable = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_purchase).performClick();
        assertEquals("You can't use this purchase.", ShadowToast.getTextOfLatestToast());
        assertTrue(BillingHelper.sold.isEmpty());
    }

    @Test
    public void aSoldPurchaseHidesTheAdAndIsStored() {
        BillingHelper.storeSelling = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_purchase).performClick();
        assertTrue(purchased());
        // Once the sale is stored, the static initLicensing check must report true as well.
        assertTrue(MainActivity.initLicensing());
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals("Thank you for purchase", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnedProductHidesTheAdAndBlocksASecondPurchase() {
        BillingHelper.storeSelling = true;
        // A sale is recorded before the activity exists, with MainActivity.pendingPath as payload,
        // so the inventory query during setup finds remove_ads already owned.
        new BillingHelper(RuntimeEnvironment.getApplication())
                .launchPurchaseFlow(null, "remove_ads", result -> { }, MainActivity.pendingPath);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(purchased());
        assertTrue(activity.busy);
        assertEquals(View.GONE, activity.adView.getVisibility());
        // The button must not launch a second flow: sold still holds only the earlier entry.
        activity.findViewById(R.id.button_purchase).performClick();
        assertEquals(1, BillingHelper.sold.size());
    }
}
