/*
 * Maps each sealed subtype to its PlanKind tag; adding a subclass breaks the exhaustive when until
 * it is mapped.
 */
package app.plan

sealed class PlanCategory {
    val kind: PlanKind
        get() = when (this) {
            is PlanData -> PlanKind.Plan
            is PlanPeriodData -> PlanKind.PlanPeriod
            is PlanTextData -> PlanKind.PlanText
            is PlanTosData -> PlanKind.PlanTos
            is CurrentPlanData -> PlanKind.CurrentPlan
        }
}
