/*
 * Pairs a BillingOfferData with its BillingPurchaseData plus an optional currency.
 */
package app.billing3

data class InAppReceiptData(
    val offer: BillingOfferData,
    val purchase: BillingPurchaseData,
    val currency: String?,
)
