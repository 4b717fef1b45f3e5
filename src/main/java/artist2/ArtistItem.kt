/*
 * Defines the two row kinds: an artist with its display data and home section, or the single
 * follow-more entry.
 */
package artist2

import policy.HomeSections.Section

sealed class ArtistItem {
    data class Artist(
        val id: String,
        val imageUrl: String,
        val name: String,
        val description: String,
        val section: Section
    ) : ArtistItem()

    data object FollowMore : ArtistItem()
}
