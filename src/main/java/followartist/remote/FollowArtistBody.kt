package followartist.remote

import com.google.gson.annotations.SerializedName

/** The body that follows an artist. */
data class FollowArtistBody(
    @SerializedName("artistId") val artistId: String
)
