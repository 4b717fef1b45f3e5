/*
 * Bundles cost plan, sku, optional skuID, JSON and optional currency for acknowledgePurchase.
 */
package app.billing3

data class InAppPurchaseData(
    val costPlanId: String,
    val sku: String,
    val skuID: String?,
    val json: String,
    val currency: String?,
)
