/*
 * The three visual styles that a plan text row can take.
 */
package app.plan

enum class PlanStyle {
    Primary, Secondary, Tertiary
}
