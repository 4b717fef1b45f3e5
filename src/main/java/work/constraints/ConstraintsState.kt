/*
 * Reports whether constraints are met, with an Int reason when not.
 */
package work.constraints

sealed class ConstraintsState {
    internal object ConstraintsMet: ConstraintsState()

    internal data class ConstraintsNotMet(val reason: Int): ConstraintsState()
}
