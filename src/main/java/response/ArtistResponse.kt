/*
 * Gson model of an artist, with optional cover and avatar images.
 */
package response

import com.google.gson.annotations.SerializedName

data class ArtistResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("abbreviation") val abbreviation: String,
    @SerializedName("coverImage") val coverImage: ImageResponse?,
    @SerializedName("avatarImage") val avatarImage: ImageResponse?,
    @SerializedName("showCount") val showCount: Int = 0,
    @SerializedName("albumCount") val albumCount: Int = 0
)
