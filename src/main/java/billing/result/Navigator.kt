/*
 * Pairs a BillingResult with nullable AlternativeBillingOnlyReportingDetails; toString prints the
 * label CreateAlternativeBillingOnlyReportingDetailsResult, so logs show that name, not Navigator.
 */
package billing.result

import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails
import com.android.billingclient.api.BillingResult

data class Navigator(
    val billingResult: BillingResult,
    val alternativeBillingOnlyReportingDetails: AlternativeBillingOnlyReportingDetails?
) {
    override fun toString(): String =
        "CreateAlternativeBillingOnlyReportingDetailsResult(billingResult=$billingResult" +
            ", alternativeBillingOnlyReportingDetails=$alternativeBillingOnlyReportingDetails)"
}
