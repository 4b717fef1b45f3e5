/*
 * Declares the billing operations the app relies on: attaching to an activity, querying product
 * details, starting a connection, consuming a purchase, changing plans, and exposing registries
 * for user-info and purchase events.
 */
package billing2

import result.ApiResult
import app.billing2.BillingListenerRegistry
import app.billing3.BillingOfferData as BillingOffer
import app.billing4.SubscriptionTier
import app.billing5.ResultWrapper
import app.billing5.SkuDetails2

interface BillingManager {
    fun getListenerRegistry(): UserInfoListenerRegistry

    fun getConfig(): BillingListenerRegistry

    fun attach(owner: androidx.activity.ComponentActivity)

    fun consume(sku: String)

    fun getSettings(): BillingListenerRegistry

    fun getPurchaseFlow(): kotlinx.coroutines.Deferred<ApiResult<Void?>>

    suspend fun queryProducts(skuIds: List<String>): ResultWrapper<List<SkuDetails2>>?

    fun changePlan(planId: String, premiumTier: SubscriptionTier)

    fun registerCallback(offer: BillingOffer)
}
