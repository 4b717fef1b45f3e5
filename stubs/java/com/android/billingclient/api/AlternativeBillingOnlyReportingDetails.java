/* Stand-in for the Play Billing type AlternativeBillingOnlyReportingDetails (see BillingClient): only named by billing.result, never made. */
package com.android.billingclient.api;

public final class AlternativeBillingOnlyReportingDetails {
    private AlternativeBillingOnlyReportingDetails() {
    }
}
