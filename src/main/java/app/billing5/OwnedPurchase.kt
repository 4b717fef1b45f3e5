/*
 * Read-only purchase view; isPurchased is derived from purchaseState in RegularPurchase.
 */
package app.billing5

interface OwnedPurchase {
    val skus: List<String>

    val purchaseToken: String

    val purchaseState: Int

    val purchaseTime: Long

    val signature: String

    val originalJson: String

    val isPurchased: Boolean
}
