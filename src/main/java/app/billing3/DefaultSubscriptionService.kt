package app.billing3

import kotlinx.coroutines.Deferred
import request.RetrofitResponseUtils
import result.ApiResult

/**
 * Each suspend method awaits its request; only restoreSubscriptionsAsync returns the
 * request still pending.
 */
class DefaultSubscriptionService(private val service: SubscriptionService) : SubscriptionRepository {

  override suspend fun getSubscriptions() = RetrofitResponseUtils.instance.execute("") { service.getGooglePlaySubscriptions() }.await()

  override suspend fun endStripeTrial() = RetrofitResponseUtils.instance.execute("") { service.endStripeTrial() }.await()

  override suspend fun registerGooglePlayReceipt(receipt: SubscriptionReceipt) = RetrofitResponseUtils.instance.execute("") { service.registerGooglePlayReceipt(receipt) }.await()

  override suspend fun getSubscription() = RetrofitResponseUtils.instance.execute("") { service.getSubscriptionV2() }.await()

  // Returns the pending request without awaiting it.
  override fun restoreGooglePlaySubscriptions(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void>> = RetrofitResponseUtils.instance.execute("") { service.restoreGooglePlaySubscriptions(receipts) }

  /**
   * A null planType sends null to getSubscriptionPlans rather than failing here.
   */
  override suspend fun getSubscriptionPlans(planType: PlanType?) = RetrofitResponseUtils.instance.execute("") { service.getSubscriptionPlans(planType?.value) }.await()
}
