/*
 * Room access to the subscription table, looked up by user id: inserts replace a conflicting row,
 * and getSubscription wraps the raw query with a fallback so callers get a non-null result.
 */
package subscription.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import logging.Logger
import app.subscription2.Gateway
import app.subscription2.SubscriptionStatus
import app.subscription2.Subscription

@Dao
abstract class SubscriptionDao {

    /**
     * Placeholder that is not subscribed, has no cost plan list and has status Undefined, shared
     * by every failed lookup.
     */
    companion object {
        // Fallback returned when no subscription is stored for the user
        private val EMPTY_SUBSCRIPTION = Subscription(
            userId = "",
            id = null,
            legacyId = null,
            startDatestamp = 0L,
            endDatestamp = 0L,
            isCanceledAtPeriodEnd = false,
            isUserSubscribed = false,
            costPlanAccessList = null,
            isHighQuality = false,
            isVideoAvailable = false,
            gateway = Gateway.Nugsnet,
            status = SubscriptionStatus.Undefined
        )
    }

    @Query("SELECT * FROM subscription WHERE user_id = :userId LIMIT 1")
    abstract suspend fun querySubscription(userId: String): Subscription?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSubscription(subscription: Subscription)

    @Query("DELETE FROM subscription WHERE user_id = :userId")
    abstract suspend fun deleteSubscription(userId: String)

    /**
     * Returns the stored row; when none exists it reports the miss through the error reporter and
     * returns the shared placeholder instead of null.
     */
    suspend fun getSubscription(userId: String): Subscription {
        return querySubscription(userId) ?: run {
            Logger.errorReporter.report("Failed to get subscription from db by userId $userId")
            EMPTY_SUBSCRIPTION
        }
    }
}
