/* Stand-in for the Play Billing type ExternalOfferReportingDetails (see BillingClient): only named by billing.result, never made. */
package com.android.billingclient.api;

public final class ExternalOfferReportingDetails {
    private ExternalOfferReportingDetails() {
    }
}
