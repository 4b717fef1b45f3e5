/*
 * Single-method interface reporting whether the implementer is marked as a favorite.
 */
package policy

interface Favoritable {
    fun isFavorite(): Boolean
}
