/*
 * Converts a billing plan and the user's current subscription into the PlanData that the UI shows.
 * The plan's level and period strings are matched against the known enum values, and the
 * subscription's status picks the trial type.
 */
package app.billing

import app.plan.PlanData
import app.billing3.Plan
import app.subscription2.Subscription
import billing.plan.ServiceLevel
import billing.plan.StreamingQuality
import billing.plan.SubscriptionPeriod

/**
 * Mapper class that transforms a [Plan] object
 * to the [PlanData] object used by the UI.
 */
object PurchaseMapper {

    fun map(plan: Plan, subscription: Subscription, hasTrial: Boolean = true, upgradeMode: Boolean = false): PlanData {
        val skuIdentifier = plan.planId
        val price = plan.price
        // Any level string other than Premium or AllAccessHiRes falls back to AllAccess, so an
        // unknown value still maps to a level.
        val serviceLevel = when (plan.serviceLevel) {
            ServiceLevel.Premium.serviceLevel -> ServiceLevel.Premium
            ServiceLevel.AllAccessHiRes.serviceLevel -> ServiceLevel.AllAccessHiRes
            else -> ServiceLevel.AllAccess
        }
        // Only the Month period string gives Month; every other string becomes Year.
        val period = when (plan.period) {
            SubscriptionPeriod.Month.period -> SubscriptionPeriod.Month
            else -> SubscriptionPeriod.Year
        }
        val trialType = trialType(subscription, hasTrial)

        return PlanData(null,
            skuIdentifier,
            price,
            null,
            serviceLevel,
            period,
            trialType,
            upgradeMode)
    }

    private fun trialType(subscription: Subscription, hasTrial: Boolean): StreamingQuality {
        // The first matching case wins, so a subscription that passes both checks gets Lossless,
        // not Standard.
        return when {
            subscription.canStreamHighQuality() -> StreamingQuality.Lossless
            subscription.isSubscribed -> StreamingQuality.Standard
            hasTrial -> StreamingQuality.None
            else -> StreamingQuality.NoneWithoutTrial
        }
    }
}
