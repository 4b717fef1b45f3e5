package releases

import app.video.format.VideoFormat
import com.google.gson.annotations.SerializedName
import util.Item

/**
 * A release (a show or an album) as the REST catalog sends it.
 */
data class ReleaseItem(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Type?,
    @SerializedName("availability") val availability: Availability?,
    @SerializedName("title") val title: String?,
    @SerializedName("showName") val showName: String?,
    @SerializedName("albumTitle") val albumTitle: String?,
    @SerializedName("performanceDate") val performanceDate: String?,
    @SerializedName("albumReleaseDate") val albumReleaseDate: String?,
    @SerializedName("releaseDate") val releaseDate: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("artwork") val artwork: Image?,
    @SerializedName("venue") val venue: Venue?,
    @SerializedName("artist") val artist: Details,
    @SerializedName("hasVideo") val hasVideo: Boolean,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("mediaFormats") val mediaFormats: List<String>?,
    @SerializedName("videoFormats") private val videoFormatValues: List<String>?,
) : Item {

    val videoFormats: List<VideoFormat> get() = VideoFormat.fromValues(videoFormatValues)

    /** The release id, under which the legacy catalog knows the release's container. */
    fun containerId(): String = id

    /** A REST release lives on the configured server, so its container is fetched from there too. */
    fun usesConfiguredHost(): Boolean = true

    /** The performance date of a show, the release date of an album. */
    val date: String? get() = if (type == Type.Album) albumReleaseDate ?: releaseDate else performanceDate ?: releaseDate

    enum class Type {
        @SerializedName("show") Show,
        @SerializedName("album") Album
    }

    enum class Availability {
        @SerializedName("available") Available,
        @SerializedName("preOrder") PreOrder,
        @SerializedName("comingSoon") ComingSoon,
        @SerializedName("unavailable") Unavailable
    }

    data class Image(@SerializedName("url") val url: String?)

    data class Venue(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("country") val country: String?
    )

    /** The artist of a release. */
    data class Details(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("imageUrl") val imageUrl: String?
    )
}
