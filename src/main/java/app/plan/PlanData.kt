/*
 * A purchasable plan row: store sku and numeric price with display name and price, tier, period,
 * the user's current streaming quality and an upgrade-mode flag.
 */
package app.plan

import billing.plan.ServiceLevel
import billing.plan.StreamingQuality
import billing.plan.SubscriptionPeriod

data class PlanData(
    val name: String?,
    val sku: String,
    val price: Double,
    val priceFormatted: String?,
    val type: ServiceLevel,
    val period: SubscriptionPeriod,
    val userSubscriptionState: StreamingQuality,
    val isUpgradeMode: Boolean,
) : PlanCategory()
