/*
 * Holds one catalog entry decoded by Gson, with each field bound to the JSON key named in its
 * SerializedName.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin null checks, so artistID or artistName can be null if the key is
 * absent.
 */
data class ArtistCatalogResponse(
        @SerializedName(value = "artistID")
        val artistID: String,

        @SerializedName(value = "artistName")
        val artistName: String,

        @SerializedName(value = "artistNameNoThe")
        val artistNameNoThe: String?,

        @SerializedName(value = "pageURL")
        val pageURL: String?,

        @SerializedName(value = "numShows")
        val numShows: Int,

        @SerializedName(value = "numAlbums")
        val numAlbums: Int,

        @SerializedName(value = "artistImage")
        val artistImage: String?
)
