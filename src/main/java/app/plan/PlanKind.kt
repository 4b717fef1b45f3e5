/*
 * Tags that name the five PlanCategory subtypes, one entry per subclass.
 */
package app.plan

enum class PlanKind {
    Plan,
    PlanPeriod,
    PlanText,
    PlanTos,
    CurrentPlan
}
