/*
 * A plan list row that carries only one subscription period.
 */
package app.plan

import billing.plan.SubscriptionPeriod

data class PlanPeriodData(
    val period: SubscriptionPeriod
): PlanCategory()
