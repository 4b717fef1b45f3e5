/*
 * Bundles SKU details, a purchase token and a proration mode into one value.
 */
package app.billing5

data class SkuDetailsPayload(
    val skuDetails: SkuDetails2,
    val purchaseToken: String,
    val mode: ProrationMode
)
