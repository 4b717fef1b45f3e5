package app.billing3

import fo.c_2

/**
 * plan may be null; getEffectivePlan then falls back to the regular plan.
 */
data class Promo(
    @c_2("plan")
    val plan: PlanInfo?
)
