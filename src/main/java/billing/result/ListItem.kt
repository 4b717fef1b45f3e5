/*
 * Holds a BillingResult and a nullable purchase token; toString prints it as ConsumeResult.
 */
package billing.result

import com.android.billingclient.api.BillingResult

data class ListItem(val billingResult: BillingResult, val purchaseToken: String?) {
    override fun toString(): String =
        "ConsumeResult(billingResult=$billingResult, purchaseToken=$purchaseToken)"
}
