/*
 * Interface reporting whether the implementer has been rated and whether it is liked.
 */
package policy

interface Ratable {
    fun isRated(): Boolean
    fun isLiked(): Boolean
}
