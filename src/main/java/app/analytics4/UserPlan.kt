/*
 * Reports a user's subscription tier: Guest, StandardSubscriber or HiFiSubscriber.
 */
package app.analytics4

interface UserPlan {
    fun getTier(): SubscriptionTier

    enum class SubscriptionTier {
        Guest,
        StandardSubscriber,
        HiFiSubscriber
    }
}
