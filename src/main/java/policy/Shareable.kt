/*
 * Single-method interface reporting whether the implementer is linkable, separate from Sharable.
 */
package policy

interface Shareable {
    fun isLinkable(): Boolean
}
