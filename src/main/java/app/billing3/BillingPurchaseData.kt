/*
 * Holds a purchase's token, skus, integer state, timestamp, signature and raw JSON.
 */
package app.billing3

data class BillingPurchaseData(
    val token: String,
    val skus: List<String>,
    val purchaseState: Int,
    val purchaseTime: Long,
    val signature: String,
    val originalJson: String,
)
