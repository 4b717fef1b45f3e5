/*
 * Holds the fields shown for an artist, plus one shared blank instance with an empty name, no
 * artwork, no live stream and every flag false.
 */
package app.artist2

import app.artist.livestream.ArtistPageLiveStreamData

data class ArtistData(
    val artistName: String,
    val artworkUrl: String?,
    val isFollowed: Boolean,
    val canFollow: Boolean,
    val canShuffle: Boolean,
    val liveStreamData: ArtistPageLiveStreamData?,
) {

    companion object {
        private val EMPTY = ArtistData(
            artistName = "",
            artworkUrl = null,
            isFollowed = false,
            canFollow = false,
            canShuffle = false,
            liveStreamData = null,
        )

        val empty: ArtistData get() = EMPTY
    }

}
