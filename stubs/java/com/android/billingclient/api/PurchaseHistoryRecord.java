/* Stand-in for the Play Billing type PurchaseHistoryRecord (see BillingClient): only named by billing.result, never made. */
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
