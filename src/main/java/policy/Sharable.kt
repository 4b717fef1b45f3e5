/*
 * Single-method interface reporting whether the implementer can be shared.
 */
package policy

interface Sharable {
    fun isShareable(): Boolean
}
