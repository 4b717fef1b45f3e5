package app.billing3

import kotlinx.coroutines.Deferred
import result.ApiResult

/**
 * Takes PlanType rather than a raw string; restore returns Deferred instead of suspending.
 */
interface SubscriptionRepository {
    suspend fun getSubscriptionPlans(planType: PlanType? = null): ApiResult<List<Plan>>
    suspend fun getSubscriptions(): ApiResult<List<SubscriptionResponse>>
    suspend fun endStripeTrial(): ApiResult<Void>
    suspend fun getSubscription(): ApiResult<SubscriptionResponse>
    suspend fun registerGooglePlayReceipt(receipt: SubscriptionReceipt): ApiResult<Void>
    fun restoreGooglePlaySubscriptions(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void>>
}
