/*
 * Gson model of a show or album release that keeps type and status as raw strings. typeEnum maps
 * the type onto ReleaseType.
 */
package response

import com.google.gson.annotations.SerializedName
import releases.ReleaseItem.Venue as VenueData

data class SXMReleaseResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val typeString: String,
    @SerializedName("status") val statusString: String,
    @SerializedName("title") val title: String,
    @SerializedName("performanceDate") val performanceDate: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("albumTitle") val albumTitle: String?,
    @SerializedName("albumAbbreviation") val albumAbbreviation: String?,
    @SerializedName("albumReleaseDate") val albumReleaseDate: String?,
    @SerializedName("coverImageUrl") val coverImageUrl: String,
    @SerializedName("venue") val venue: VenueData,
    @SerializedName("mainImage") val mainImage: ImageResponse?,
    @SerializedName("hasVideoOnDemand") val hasVideoOnDemand: Boolean,
    @SerializedName("artist") val artist: ArtistResponse?
) {
    /**
     * This is recomputed on each read by an exact, case-sensitive match against the ReleaseType
     * ids. For example, "album" gives Album, while "Album" or any unknown value makes first throw
     * NoSuchElementException.
     */
    val typeEnum: ReleaseType
        get() = ReleaseType.values().first { typeString == it.id }
    
    /**
     * id holds the wire value that typeString is compared with.
     */
    enum class ReleaseType(val id: String) {
        Show("show"),
        Album("album");
    }
}
