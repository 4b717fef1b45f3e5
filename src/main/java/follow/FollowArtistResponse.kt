/*
 * Gson-mapped response body holding only the artist ID under the key "artistId".
 */
package follow

import com.google.gson.annotations.SerializedName

data class FollowArtistResponse(
    @SerializedName("artistId")
    val artistId: String,
)
