/*
 * Single-method interface reporting whether the implementer is owned.
 */
package policy

interface Ownable {
    fun isOwned(): Boolean
}
