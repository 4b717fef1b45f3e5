/*
 * Interface reporting whether the implementer is followed and whether it is muted.
 */
package policy

interface Followable {
    fun isFollowed(): Boolean
    fun isMuted(): Boolean
}
