/*
 * Holds one purchase's details exactly as passed to the constructor and exposes them through
 * getters, without changing them. Package name, purchase time and purchase state have no
 * constructor parameter, so they keep their defaults: null, 0 and 0.
 */
package util;

/**
 * STAND-IN for Cafebazaar billing's Purchase (see IabHelper): one store purchase. The stand-in
 * store makes none; only a test builds one and hands it to IabHelper.setPurchaseForTest.
 */
public class Purchase {
    /**
     * The fields are package-private, so other classes in util can read or set them directly,
     * including the three the constructor leaves unset.
     */
    String mItemType;
    String mOrderId;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    String mDeveloperPayload;
    String mToken;
    String mSignature;

    public Purchase(String itemType, String orderId, String sku, String token, String developerPayload, String signature) {
        this.mItemType = itemType;
        this.mOrderId = orderId;
        this.mSku = sku;
        this.mToken = token;
        this.mDeveloperPayload = developerPayload;
        this.mSignature = signature;
    }

    public String getItemType() { return mItemType; }
    public String getOrderId() { return mOrderId; }
    public String getPackageName() { return mPackageName; }
    public String getSku() { return mSku; }
    public long getPurchaseTime() { return mPurchaseTime; }
    public int getPurchaseState() { return mPurchaseState; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getSignature() { return mSignature; }
}
