/*
 * Mimics an in-app billing helper with no store behind it: every asynchronous call reports to its
 * listener synchronously, before the call returns. Setup and inventory queries always succeed, and
 * the inventory is always empty. A purchase flow ends as user-cancelled unless setPurchaseForTest
 * has stored a Purchase; the next flow delivers that purchase once and then clears it. The static
 * testPurchase is shared by every instance, so setting it affects whichever helper launches the
 * next flow. getResponseDesc turns a billing or helper code into a "code:text" string.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * STAND-IN for Cafebazaar's in-app billing helper (the util.IabHelper that talks to the Bazaar
 * billing service). Nothing here reaches a store: setup succeeds, the inventory holds no purchase
 * and every purchase flow ends unpaid (user cancelled). Only a test's own call to
 * setPurchaseForTest makes the next purchase flow deliver a purchase.
 */
public class IabHelper {

    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    // Helper error codes
    public static final int IABHELPER_ERROR_BASE = -1000;
    /**
     * -1005 is at or below IABHELPER_ERROR_BASE, so getResponseDesc recognises it as a helper code
     * rather than a store code.
     */
    public static final int IABHELPER_USER_CANCELLED = -1005;

    public static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * A single-shot value: setPurchaseForTest sets it and launchPurchaseFlow reads it and resets
     * it to null. While it is null, every flow ends cancelled.
     */
    private static Purchase testPurchase;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Both arguments are ignored, and no per-instance state is kept.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * For tests only: the next purchase flow finishes with this purchase instead of unpaid.
     */
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // The listener runs before startSetup returns, so code placed after the call already sees
        // setup finished.
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /**
     * The inventory holds the asked SKUs as offered and no purchase.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener) {
        // querySkuDetails and moreSkus are ignored. Each call builds a new, empty Inventory, so
        // hasPurchase is false for every SKU.
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        // act, sku, requestCode and extraData are ignored; only testPurchase decides the outcome,
        // and a cancelled flow passes a null Purchase.
        if (testPurchase == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            Purchase purchase = testPurchase;
            // Cleared before the listener runs, so a second flow ends cancelled again, even one
            // started from inside the listener.
            testPurchase = null;
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
    }

    /**
     * No store activity is ever started, so no result is ours to handle.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        // purchase must be non-null because its SKU is read for the message. It is handed back
        // unchanged, and nothing records the consume.
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
    }

    public void dispose() {
    }

    public static String getResponseDesc(int code) {
        // Entry i of the split array holds the text for store code i, which gives nine entries for
        // codes 0 to 8.
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        // Helper codes come first: -1005 gives "-1005:User cancelled", and -1002 gives
        // "-1002:Unknown IAB Helper Error".
        if (code <= IABHELPER_ERROR_BASE) {
            if (code == IABHELPER_USER_CANCELLED) {
                return code + ":User cancelled";
            }
            return code + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return code + ":Unknown";
        }
        // The number is already part of the stored text, so 3 returns "3:Billing Unavailable".
        return iabMsgs[code];
    }
}
