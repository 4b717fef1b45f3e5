/*
 * Subscription states; Subscription parcels them by name, so renaming breaks unparcelling.
 */
package app.subscription2

enum class SubscriptionStatus {
    Undefined, Trial, ActivePaid, Ended, GracePeriod, OnHold, Paused, PendingDeferredUpgradeOrDowngrade
}
