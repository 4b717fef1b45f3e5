/*
 * Decides whether a track title or container title is matched.
 */
package app.playlist

interface ItemMatcher {
    fun matches(
        trackTitle: String?,
        containerTitle: String
    ): Boolean
}
