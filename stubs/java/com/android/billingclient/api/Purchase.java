/*
 * Stand-in for a Play Billing purchase (see BillingClient). The stand-in makes one only when a test
 * calls BillingClient.setTestPurchase: one product, purchased, unsigned.
 */
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(String productId, String purchaseToken, long purchaseTime) {
        this.products = List.of(productId);
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** 1: purchased. */
    public int getPurchaseState() {
        return 1;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Fixed value in this stub, while the real Purchase returns the signature Google Play sent
     * with the purchase data.
     */
    public String getSignature() {
        return "";
    }

    public String getOriginalJson() {
        try {
            return new JSONObject().put("productId", products.get(0)).put("purchaseToken", purchaseToken)
                    .put("purchaseTime", purchaseTime).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Purchase(" + getOriginalJson() + ")";
    }
}
