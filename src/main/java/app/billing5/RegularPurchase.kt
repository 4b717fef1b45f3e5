/*
 * Immutable purchase built by toPurchases; data-class equality compares the six constructor
 * fields, and isPurchased is recomputed from purchaseState on each read.
 */
package app.billing5

data class RegularPurchase(
    override val skus: List<String>,
    override val purchaseToken: String,
    override val purchaseState: Int,
    override val purchaseTime: Long,
    override val signature: String,
    override val originalJson: String
) : OwnedPurchase {
    // Purchase state 1 means purchased
    override val isPurchased: Boolean
        get() = purchaseState == 1
}
