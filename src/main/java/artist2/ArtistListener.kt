/*
 * Row click callbacks; onFollowMoreClicked does nothing unless an implementer overrides it.
 */
package artist2

import policy.HomeSections.Section

interface ArtistListener {
    fun onArtistClicked(
        artistId: String,
        artistName: String,
        section: Section
    )

    fun onFollowMoreClicked() {}
}
