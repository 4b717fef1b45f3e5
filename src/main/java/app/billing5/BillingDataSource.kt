/*
 * Suspending contract for a billing backend. Queries and acknowledgement return a ResultWrapper
 * instead of throwing, so callers check success or failure on the returned value. startConnection
 * is not suspending and ties a PurchaseListener to an activity.
 */
package app.billing5

import androidx.activity.ComponentActivity

interface BillingDataSource {
    suspend fun queryActivePurchases(): ResultWrapper<List<OwnedPurchase>>

    suspend fun queryPurchases(): ResultWrapper<List<OwnedPurchase>>

    suspend fun querySkuDetails(skus: List<String>): ResultWrapper<List<SkuDetails2>>

    suspend fun acknowledgePurchases(purchases: List<OwnedPurchase>): ResultWrapper<BillingResponseCode>

    suspend fun fetchSkuDetails(skus: List<String>): ResultWrapper<List<SkuDetails2>>

    suspend fun launchPurchaseFlow(
        SkuDetails: SkuDetails2,
        discount: SkuDetailsPayload?
    ): ResultWrapper<BillingResponseCode>

    fun startConnection(
        listener: PurchaseListener,
        activity: ComponentActivity
    )
}
