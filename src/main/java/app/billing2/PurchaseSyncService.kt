package app.billing2

import app.billing3.InAppReceiptData
import app.billing5.OwnedPurchase
import result.ApiResult

/**
 * Acknowledge or Consume purchases.
 */
interface PurchaseSyncService {

    /**
     * Acknowledges the given purchases.
     */
    suspend fun acknowledgePurchases(
        purchases: List<InAppReceiptData>
    ): List<ApiResult<Void>>

    /**
     * Consumes the given purchases.
     */
    suspend fun consumePurchases(
        purchases: List<OwnedPurchase>
    ): List<ApiResult<Void>>
}
