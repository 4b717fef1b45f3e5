/*
 * Maps a Gson-parsed search hit onto ShowSummary. The imageUrl, subtitle and date values are
 * recomputed from the raw fields on each read, and toCatalogItem passes them into a SearchEntry.
 * toContainerDetails copies the raw fields into a Container instead, reusing the empty-venueCity
 * fallback and choosing album or show by performanceDate.
 */
package app.catalog2

import android.text.TextUtils
import app.api.catalog.ContainerType
import app.catalog.SearchEntry
import app.concert.ContainerSummary
import app.concert.ShowSummary
import app.util5.DateFormatter
import app.util5.DurationFormatter
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.containers.Container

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
    var img: CatalogImage?,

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

) : ShowSummary {

    /**
     * The relative img.url is appended to a fixed media host, and a missing image gives an empty
     * string rather than null.
     */
    override val imageUrl
        get() = img?.let { "https://media.example" + it.url } ?: ""

    /**
     * Without a city, the container name stands in. Otherwise city and state, where state may be
     * null, go to DurationFormatter as a two-item list.
     */
    override val subtitle
        get() = if (TextUtils.isEmpty(venueCity)) {
            containerName
        } else {
            DurationFormatter.format(listOf(venueCity, venueState))
        }

    override val date
        get() = if (TextUtils.isEmpty(performanceDate)) {
            ""
        } else {

            var date = ""

            // With no venueCity, only the third part is kept: "a/b/c" gives "c". Fewer parts
            // throw, the error is printed, and an empty date is returned.
            if (TextUtils.isEmpty(venueCity)) {

                try {
                    // Third "/"-separated part of the performance date
                    date = performanceDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                date = performanceDate
            }

            date
        }

    /**
     * Only the value 1 counts as available; 0 or any other number does not.
     */
    val isAvailable: Boolean get() = availability == 1

    /**
     * DateFormatter.parse gets the derived date, which may be empty or a single path part.
     */
    fun toCatalogItem(): SearchEntry =
        SearchEntry(id, artistId, title, imageUrl, DateFormatter.parse(date), subtitle)

    fun toContainerDetails(): ContainerSummary {

        val container = Container()
        container.containerID = id
        container.artistName = title
        container.pic = img
        container.venueName = venueName
        container.venueCity = if (TextUtils.isEmpty(venueCity)) {
            containerName
        } else {
            venueCity
        }
        container.venueState = venueState
        // An empty performanceDate maps to ALBUM, and any non-empty date maps to SHOW.
        container.containerType = if (TextUtils.isEmpty(performanceDate)) {
            ContainerType.ALBUM
        } else {
            ContainerType.SHOW
        }
        container.performanceDate = performanceDate

        return container
    }
}
