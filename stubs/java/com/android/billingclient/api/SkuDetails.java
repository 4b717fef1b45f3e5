/* Stand-in for the Play Billing type SkuDetails (see BillingClient): only named by billing.result, never made. */
package com.android.billingclient.api;

public final class SkuDetails {
    private SkuDetails() {
    }
}
