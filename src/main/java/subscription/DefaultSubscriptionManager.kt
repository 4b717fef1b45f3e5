/*
 * Delegates cancel and renew to the local store, and on update fetches the subscription from the
 * API, maps and saves it, and reports the outcome. The previously stored subscription is read
 * before the fetch, so after saving only a changed value is pushed to the cache.
 */
package subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing3.SubscriptionRepository as SubscriptionApi
import result.ApiResult

class DefaultSubscriptionManager(
    private val api: SubscriptionApi,
    private val store: SubscriptionRepository,
    private val cache: SubscriptionProvider
) : SubscriptionManager2 {
    override suspend fun cancel(id: String) = store.cancel(id)
    override suspend fun renew(id: String) = store.renew(id)

    override suspend fun update(userId: String): SubscriptionManager2.UpdateResult {
        // Read before saving so that the comparison below sees the previous value.
        val oldSubscription = store.current()

        // Any non-success API result maps to NetworkReason; a null body or an unmappable response
        // maps to EmptyBody.
        return when (val result = api.getSubscription()) {
            is ApiResult.Success -> {
                val response: app.billing3.SubscriptionResponse? = result.value

                if (response == null) {
                    SubscriptionManager2.UpdateResult.EmptyBody
                } else {
                    val subscription = SubscriptionMapper.map(response, userId)

                    if (subscription == null) {
                        SubscriptionManager2.UpdateResult.EmptyBody
                    } else {
                        store.save(subscription)

                        // Only notify the cache on the main thread when the subscription actually changed.
                        if (oldSubscription != subscription) {
                            withContext(Dispatchers.Main) {
                                cache.onSubscriptionChanged(subscription)
                            }
                        }

                        SubscriptionManager2.UpdateResult.None
                    }
                }
            }
            else -> SubscriptionManager2.UpdateResult.NetworkReason
        }
    }
}
