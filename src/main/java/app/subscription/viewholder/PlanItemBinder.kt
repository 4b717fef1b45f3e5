/*
 * Contract that each plan-list view holder implements to bind one PlanCategory.
 */
package app.subscription.viewholder

import app.plan.PlanCategory

interface PlanItemBinder {
    fun bind(planCategory: PlanCategory)
}
