/*
 * Pairs a BillingResult with optional ExternalOfferReportingDetails; its toString prints the label
 * CreateExternalOfferReportingDetailsResult, not HomeOrderingHelper.
 */
package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ExternalOfferReportingDetails

data class HomeOrderingHelper(
    val billingResult: BillingResult,
    val externalOfferReportingDetails: ExternalOfferReportingDetails?
) {
    override fun toString(): String =
        "CreateExternalOfferReportingDetailsResult(billingResult=$billingResult" +
            ", externalOfferReportingDetails=$externalOfferReportingDetails)"
}
