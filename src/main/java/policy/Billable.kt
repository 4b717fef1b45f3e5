/*
 * Single-method interface reporting whether the implementer is billable.
 */
package policy

interface Billable {
    fun isBillable(): Boolean
}
