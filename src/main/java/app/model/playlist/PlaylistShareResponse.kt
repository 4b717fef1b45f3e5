/*
 * Gson model holding a playlist's shared id together with its URL.
 */
package app.model.playlist

import com.google.gson.annotations.SerializedName

data class PlaylistShareResponse(
    @SerializedName("sharedId")
    val sharedId: String,
    @SerializedName("url")
    val url: String
)
