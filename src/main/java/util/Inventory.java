/*
 * Looks purchases up by SKU in a map that nothing in the class ever fills, so getPurchase returns
 * null and hasPurchase returns false for every SKU.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for Cafebazaar billing's Inventory (see IabHelper): what the store knows of the user's
 * purchases. The stand-in store never has one, so it is always empty: nothing is paid.
 */
public class Inventory {
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }
}
