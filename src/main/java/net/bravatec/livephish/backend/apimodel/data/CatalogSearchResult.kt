/*
 * Holds one catalog search hit, filled by Gson from the JSON keys named in each annotation, and
 * implements SearchItem by deriving date, image address and subtitle from the raw date and venue
 * fields. Those derived values feed toSearchResult. toTracksContainer instead copies raw fields
 * into a ContainerShort, using the same fallback to containerName when the venue city is empty.
 */
package net.bravatec.livephish.backend.apimodel.data

import android.text.TextUtils
import ci0.DateUtils
import ci0.formatLocation
import com.google.gson.annotations.SerializedName
import l40.SearchItem
import l40.TracksContainer
import m20.SearchResult
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort
import net.bravatec.livephish.backend.apimodel.containers.ContainerType

data class CatalogSearchResult(
        @SerializedName("containerName")
        var containerName: String,
        @SerializedName("venue")
        var venue: String?,
        @SerializedName("venueCity")
        @JvmField
        var venueCity: String?,
        @SerializedName("venueState")
        @JvmField
        var venueState: String?,
        @SerializedName("venueName")
        var venueName: String?,
        @SerializedName("containerID")
        override var id: String,
        @SerializedName("performanceDate")
        var performanceDate: String,
        @SerializedName("availability")
        var availability: Int,
        @SerializedName("img")
        @JvmField
        var img: Pic?,
        @SerializedName("trackID")
        var trackId: Int,
        @SerializedName("songID")
        var songId: Int,
        @SerializedName("artistName")
        override val title: String,
        @SerializedName("artistID")
        var artistId: String,
        @SerializedName("clipURL")
        private val clipUrl: String
) : SearchItem {

    /**
     * An empty performanceDate gives "". With a venue city the whole date is returned; without
     * one, "12/31/1999" yields "1999". A date with fewer than three parts fails on the index,
     * which is caught, printed and turned into "".
     */
    override val date: String
        get() = if (TextUtils.isEmpty(performanceDate))
            ""
        else if (TextUtils.isEmpty(venueCity))
            try {
                // Without a venue city, only the third "/"-separated part of the date is shown
                performanceDate.split("/".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[2]
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        else
            performanceDate

    /**
     * Empty when img is null; otherwise the picture's url is appended to a fixed host prefix.
     */
    override val imageUrl: String
        get() = if (img != null) "https://secure.catalog.example${img?.url}" else ""

    /**
     * Follows the same empty-city test as date, so a hit without a city shows its container name.
     */
    override val subtitle: String
        get() = if (TextUtils.isEmpty(venueCity)) containerName else formatLocation(listOf(venueCity, venueState))

    /**
     * The date handed to parseDate is the derived one, so a hit without a city passes only its
     * third date part.
     */
    fun toSearchResult() =
            SearchResult(id, artistId, title, imageUrl,
                    DateUtils.parseDate(date), subtitle)

    /**
     * Only the exact value 1 counts; 0, 2 or any other value is unavailable.
     */
    val isAvailable: Boolean
        get() = availability == 1

    fun toTracksContainer(): TracksContainer {
        val container = ContainerShort()

        container.containerID = id
        container.artistName = title
        container.pic = img
        container.venueName = venueName
        container.venueCity =
                if (TextUtils.isEmpty(venueCity)) containerName else venueCity
        container.venueState = venueState
        // A hit with no performance date becomes an album, any other becomes a show.
        container.containerType =
                if (TextUtils.isEmpty(performanceDate)) ContainerType.ALBUM else ContainerType.SHOW
        container.performanceDate = performanceDate

        return container
    }
}
