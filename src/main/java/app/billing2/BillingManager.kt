/*
 * Contract for purchase handling. startConnection returns a Deferred ApiResult, and SKU details
 * come from a suspending query. launchPurchaseFlow and consumePurchase return nothing. Two
 * listener registries expose purchase-related events to observers.
 */
package app.billing2

import app.billing3.BillingOfferData as BillingOffer
import app.billing5.ProrationMode
import app.billing5.ResultWrapper
import app.billing5.SkuDetails2
import kotlinx.coroutines.Deferred
import androidx.activity.ComponentActivity
import result.ApiResult

/**
 * Manages purchases and purchase events.
 */
interface BillingManager {

    /**
     * Both registries share the BillingListenerRegistry type, so their observers implement the
     * same PurchaseUpdateListener callbacks.
     */
    val billingEvents: BillingListenerRegistry

    val purchaseUpdates: BillingListenerRegistry

    fun setCallback(callback: ComponentActivity)

    fun setPurchaseStateListener(purchaseStateListener: BillingOffer)

    /**
     * Initiates a connection.
     */
    fun startConnection(): Deferred<ApiResult<Void>>

    /**
     * A suspending call to query for sku details
     */
    suspend fun querySkuDetails(
        skus: List<String>
    ): ResultWrapper<List<SkuDetails2>>

    fun launchPurchaseFlow(
        sk: String,
        prorationMode: ProrationMode
    )

    fun consumePurchase(
        purchaseToken: String
    )
}
