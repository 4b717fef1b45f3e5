/*
 * Gson model carrying nothing but a playlist's id string.
 */
package app.model.playlist

import com.google.gson.annotations.SerializedName

data class PlaylistIdResponse(
    @SerializedName("id")
    val id: String
)
