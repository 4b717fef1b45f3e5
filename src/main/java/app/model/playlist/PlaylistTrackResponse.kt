/*
 * Gson model of one playlist track, with its artist as a nested class and image and venue typed by
 * aliased imports. Each property is filled from the JSON key in its @SerializedName, so renaming a
 * property leaves parsing unchanged but editing a key string does not. Only albumTitle, image and
 * venue may be null.
 */
package app.model.playlist

import com.google.gson.annotations.SerializedName
import response.ImageResponse as CollectionItem
import releases.ReleaseItem.Venue as VenueData

data class PlaylistTrackResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("trackId") val trackId: String,
    @SerializedName("releaseId") val releaseId: String,
    @SerializedName("albumTitle") val albumTitle: String?,
    @SerializedName("duration") val duration: String,
    @SerializedName("durationSeconds") val durationSeconds: Int,
    @SerializedName("clipUrl") val clipUrl: String,
    @SerializedName("artist") val artist: PlaylistArtist,
    @SerializedName("image") val image: CollectionItem?,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("venue") val venue: VenueData?,
) {
    /**
     * Artist object read from the track's artist key.
     */
    data class PlaylistArtist(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("abbreviation") val abbreviation: String,
    )
}
