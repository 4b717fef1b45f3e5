/*
 * Gson model of a playlist with its name, track count, total time as text and as seconds, an
 * optional image URL and optional paged tracks.
 */
package app.model.playlist

import com.google.gson.annotations.SerializedName
import pagination.PaginationResponse

/**
 * createdDate is read from the createdAt key, or from sharedAt instead when the JSON uses that
 * name.
 */
data class PlaylistResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("trackCount")
    val trackCount: Int,
    @SerializedName("tracksTotalTime")
    val tracksTotalTime: String,
    @SerializedName("tracksTotalTimeSeconds")
    val tracksTotalTimeSeconds: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName(value = "createdAt", alternate = ["sharedAt"])
    val createdDate: String,
    @SerializedName("playlistTracks")
    val playlistTracks: PaginationResponse<PlaylistTrackResponse>?
)
