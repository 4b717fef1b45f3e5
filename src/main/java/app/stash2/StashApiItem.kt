/*
 * Holds one stash entry as Gson decodes it from JSON, with each field bound to its key by
 * SerializedName, and turns its date strings into Date values through DateFormatter. The parse
 * methods and getEffectiveDate re-read the raw strings on each call, so nothing is cached.
 */
package app.stash2

import app.util5.DateFormatter
import com.google.gson.annotations.SerializedName
import java.util.Date

data class StashApiItem(
    @SerializedName("containerID") val containerID: String?,
    @SerializedName("coverImage") val coverImage: String?,
    @SerializedName("artistName") val artistName: String?,
    @SerializedName("performanceDate") val performanceDate: String?,
    @SerializedName("venue") val venue: String?,
    @SerializedName("showTitle") val showTitle: String?,
    @SerializedName("trackTitle") val trackTitle: String?,
    @SerializedName("albumTitle") val albumTitle: String?,
    @SerializedName("venueName") val venueName: String?,
    @SerializedName("venueCity") val venueCity: String?,
    @SerializedName("venueState") val venueState: String?,
    @SerializedName("isInSubscriptionProgram") val isInSubscriptionProgram: Boolean,
    @SerializedName("stashInclude") val stashInclude: Boolean,
    @SerializedName("permissionType") val permissionType: String?,
    @SerializedName("trackLabel") val trackLabel: String?,
    @SerializedName("apiContainerCall") val apiContainerCall: String?,
    @SerializedName("albumReleaseDate") val albumReleaseDate: String?
) {
    companion object {
        const val containerType = "container"
        const val trackType = "track"
    }

    /**
     * Shared by parsePerformanceDate and parseAlbumReleaseDate; its Date? result means callers
     * must handle null.
     */
    private fun parseDate( t: String?): Date? = DateFormatter.parse( t )

    fun parsePerformanceDate(): Date? = parseDate(performanceDate)

    // Albums are dated by their release date, shows by their performance date.
    fun getEffectiveDate(): Date? = DateFormatter.parse(
        if ( hasAlbumTitle() ) albumReleaseDate else performanceDate
    )

    /**
     * Only null counts as missing, so an empty albumTitle still makes getEffectiveDate pick
     * albumReleaseDate, even when that date is null.
     */
    fun hasAlbumTitle() = albumTitle != null

    fun parseAlbumReleaseDate(): Date? = parseDate(albumReleaseDate)
}
