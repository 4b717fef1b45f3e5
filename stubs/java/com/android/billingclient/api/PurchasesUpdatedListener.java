/* Stand-in for Play Billing's purchase-flow listener (see BillingClient): purchases is null when none came. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
