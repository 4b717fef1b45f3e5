/*
 * Single-method interface reporting whether the implementer is restricted.
 */
package policy

interface Restrictable {
    fun isRestricted(): Boolean
}
