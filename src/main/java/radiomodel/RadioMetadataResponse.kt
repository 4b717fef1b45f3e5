/*
 * Models the radio metadata response that Gson reads: the artist, the playing track with its
 * length, and its show, plus lastModifiedInMs, a time in milliseconds.
 */
package radiomodel

import com.google.gson.annotations.SerializedName

/**
 * The track the radio stream plays now, with its artist and show.
 */
data class RadioMetadataResponse(
    @SerializedName("artist") val artist: Artist,
    @SerializedName("track") val track: Track,
    @SerializedName("show") val show: Show,
    @SerializedName("lastModifiedInMs") val lastModifiedInMs: Long
) {
    data class Artist(@SerializedName("name") val name: String)

    /**
     * Ids are numbers here, unlike the string ids of the REST catalog's releases.
     */
    data class Track(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("durationInMs") val durationInMs: Long
    )

    /**
     * A show must carry an image, while its date, event details and venue may be missing.
     */
    data class Show(
        @SerializedName("id") val id: Int,
        @SerializedName("date") val date: String?,
        @SerializedName("eventDetails") val eventDetails: String?,
        @SerializedName("venue") val venue: Venue?,
        @SerializedName("image") val image: Image
    )

    data class Venue(
        @SerializedName("name") val name: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?
    )

    data class Image(@SerializedName("url") val url: String)
}
