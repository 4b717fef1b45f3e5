package subscription

import app.subscription2.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscription.room.SubscriptionDao

/**
 * The user's subscription as stored on the device (SubscriptionsDatabase), and as currently held
 * by SubscriptionProvider.
 */
class SubscriptionRepository(
    private val dao: SubscriptionDao,
    private val provider: SubscriptionProvider
) {
    fun current(): Subscription = provider.getSubscription()

    suspend fun save(subscription: Subscription) = dao.insertSubscription(subscription)

    /** Stores a subscription read from the legacy store (app.subscription.legacy). */
    suspend fun migrate(subscription: Subscription) = save(subscription)

    /**
     * Loads the stored subscription of the user into SubscriptionProvider, e.g. for an offline
     * start.
     */
    suspend fun renew(userId: String) {
        val subscription = dao.getSubscription(userId)
        withContext(Dispatchers.Main) { provider.onSubscriptionChanged(subscription) }
    }

    /**
     * Drops the stored subscription of the user; SubscriptionProvider goes back to the empty one.
     */
    suspend fun cancel(userId: String) {
        dao.deleteSubscription(userId)
        withContext(Dispatchers.Main) { provider.onSubscriptionChanged(SubscriptionProvider.EMPTY) }
    }
}
