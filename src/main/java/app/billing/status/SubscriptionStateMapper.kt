/*
 * Maps each SubscriptionStatus case to a fixed state name string, and JvmName exposes the
 * top-level function to Java as SubscriptionStateMapper.toStateName.
 */
@file:JvmName("SubscriptionStateMapper")

package app.billing.status

import app.subscription2.SubscriptionStatus

fun toStateName(status: SubscriptionStatus): String =
    when (status) {
        SubscriptionStatus.Undefined -> "undefined"
        SubscriptionStatus.Trial -> "trial"
        SubscriptionStatus.ActivePaid -> "activePaid"
        SubscriptionStatus.Ended -> "ended"
        // Some names differ from the case name; for example, GracePeriod gives inGracePeriod.
        SubscriptionStatus.GracePeriod -> "inGracePeriod"
        SubscriptionStatus.OnHold -> "onHold"
        SubscriptionStatus.Paused -> "paused"
        SubscriptionStatus.PendingDeferredUpgradeOrDowngrade -> "pendingDeferredUpgradeOrDowngrade"
    }
