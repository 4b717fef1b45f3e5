/*
 * Derives a billing period and a service level from a Subscription's flags. Unsubscribed users map
 * to null, and hi-res access is read from the derived level.
 */
package app.util4

import app.subscription2.Subscription
import billing.plan.ServiceLevel
import billing.plan.SubscriptionPeriod

fun Subscription.getSubscriptionPeriod(): SubscriptionPeriod? {
    return when (isSubscribed) {
        // A case-insensitive match on "year" picks Year; no match or a null value picks Month.
        true -> when (costPlanAccessList?.contains("year", true)) {
            true -> SubscriptionPeriod.Year
            else -> SubscriptionPeriod.Month
        }

        else -> null
    }
}

fun Subscription.getSubscriptionPlan(): ServiceLevel? =
    when (isSubscribed) {
        // Order matters: without video the result is Premium whatever the quality flag says.
        true -> when {
            !isVideoAvailable -> ServiceLevel.Premium
            !isHighQuality -> ServiceLevel.AllAccess
            else -> ServiceLevel.AllAccessHiRes
        }
        else -> null
    }


fun Subscription.hasHiResAccess(): Boolean {
    val planLevel = getSubscriptionPlan()
    return when (planLevel) {
        // Any other level, or null for an unsubscribed user, returns false.
        ServiceLevel.AllAccess, ServiceLevel.AllAccessHiRes -> true
        else -> false
    }
}
