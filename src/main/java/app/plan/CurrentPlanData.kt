/*
 * A list row with the user's current plan: name, formatted and discounted prices, tier and period.
 */
package app.plan

import billing.plan.ServiceLevel
import billing.plan.SubscriptionPeriod

data class CurrentPlanData(
    val planName: String?,
    val priceFormatted: String?,
    val priceDiscounted: String?,
    val type: ServiceLevel,
    val period: SubscriptionPeriod,
) : PlanCategory()
