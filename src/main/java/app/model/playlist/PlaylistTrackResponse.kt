package app.model.playlist

import fo.c_2
import sy.CollectionItem
import sy.VenueData

/**
 * Only albumTitle, image and venue may be null. Duration is held both as a string and as
 * durationSeconds, so the two fields can disagree.
 */
data class PlaylistTrackResponse(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("trackId") val trackId: String,
    @c_2("releaseId") val releaseId: String,
    @c_2("albumTitle") val albumTitle: String?,
    @c_2("duration") val duration: String,
    @c_2("durationSeconds") val durationSeconds: Int,
    @c_2("clipUrl") val clipUrl: String,
    @c_2("artist") val artist: PlaylistArtist,
    @c_2("image") val image: CollectionItem?,
    @c_2("releaseDate") val releaseDate: String,
    @c_2("venue") val venue: VenueData?,
) {
    data class PlaylistArtist(
        @c_2("id") val id: String,
        @c_2("name") val name: String,
        @c_2("abbreviation") val abbreviation: String,
    )
}
