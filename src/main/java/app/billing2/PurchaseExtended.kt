package app.billing2

import app.billing5.OwnedPurchase
import app.billing5.SkuDetails2

/**
 * Wrapper for [OwnedPurchase] & [SkuDetails2], if known.
 */
data class PurchaseExtended(
    val purchase: OwnedPurchase,
    val skuDetail: SkuDetails2?
)
