/*
 * Moves a stored legacy subscription into the repository, then deletes it, and does nothing when
 * none is stored.
 */
package app.subscription.legacy

import subscription.SubscriptionRepository

internal class DefaultLegacySubscriptionMigrationManager(
    private val storage: LegacySubscriptionStorage,
    private val subscriptionRepository: SubscriptionRepository,
) : LegacySubscriptionMigrationManager {

    override suspend fun migrateLegacySubscriptionIfNeeded() {
        if (storage.hasLegacySubscription()) {
            val legacySubscription = storage.getLegacySubscription()
            subscriptionRepository.migrate(legacySubscription)
            // Clearing happens only after migrate returns, so a thrown failure keeps the data for
            // a later attempt.
            storage.clearLegacySubscription()
        }
    }
}
