/*
 * Holds one offer's artist, sku, optional skuId, cost plan and Double price.
 */
package app.billing3

data class BillingOfferData(
    val artist: String,
    val sku: String,
    val skuId: String?,
    val costPlanID: String,
    val price: Double,
)
