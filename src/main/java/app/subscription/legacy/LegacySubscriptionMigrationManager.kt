package app.subscription.legacy

/**
 * Handles the migration of legacy subscription data stored in SharedPreferences.
 */
interface LegacySubscriptionMigrationManager {
    /**
     * Must be called from a coroutine or another suspend function.
     */
    suspend fun migrateLegacySubscriptionIfNeeded()
}
