package app.catalog2

import com.google.gson.annotations.SerializedName

/**
 * One artist row of the legacy catalog (`catalog.artists`, `catalog.artists.svod`).
 */
data class ArtistItem(
    @SerializedName("artistID")
    val artistId: String,
    @SerializedName("artistName")
    val artistName: String,
    @SerializedName("artistNameNoThe")
    val artistNameNoThe: String?,
    @SerializedName("pageURL")
    val pageUrl: String?,
    @SerializedName("numShows")
    val showCount: Int,
    @SerializedName("numAlbums")
    val albumCount: Int,
    @SerializedName("artistImage")
    val artistImage: String?,
)
