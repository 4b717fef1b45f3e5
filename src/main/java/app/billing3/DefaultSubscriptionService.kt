package app.billing3

import kotlinx.coroutines.Deferred
import request.RetrofitResponseUtils
import result.ApiResult

/**
 * Each suspend method awaits its request through b0(); only restoreSubscriptionsAsync returns the
 * request still pending.
 */
class DefaultSubscriptionService(private val service: SubscriptionService) : SubscriptionRepository {

  override suspend fun userSubscriptions() = RetrofitResponseUtils.instance.execute("") { service.getGooglePlaySubscriptions() }.b0()

  override suspend fun endStripeTrial() = RetrofitResponseUtils.instance.execute("") { service.endStripeTrial() }.b0()

  override suspend fun updateSubscription(receipt: SubscriptionReceipt) = RetrofitResponseUtils.instance.execute("") { service.registerGooglePlayReceipt(receipt) }.b0()

  override suspend fun userSubscription() = RetrofitResponseUtils.instance.execute("") { service.getSubscriptionV2() }.b0()

  // Returns the pending request without awaiting it.
  override fun restoreSubscriptionsAsync(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void>> = RetrofitResponseUtils.instance.execute("") { service.restoreGooglePlaySubscriptions(receipts) }

  /**
   * A null authConfig sends null to getSubscriptionPlans rather than failing here.
   */
  override suspend fun getSubscriptionPlans(authConfig: AuthConfig?) = RetrofitResponseUtils.instance.execute("") { service.getSubscriptionPlans(authConfig?.value) }.b0()
}
