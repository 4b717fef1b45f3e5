package app.api.catalog

import com.google.gson.annotations.SerializedName
import app.catalog2.Playlist

/**
 * "Response" holds a single playlist; the status fields match the ones in PlaylistsResponse.
 */
data class PlaylistResponse (
    @SerializedName("methodName")
    var methodName: String,
    @SerializedName("Response")
    @JvmField
    var playlist: Playlist,
    @SerializedName("responseAvailabilityCode")
    var responseAvailabilityCode: Int = 0,
    @SerializedName("responseAvailabilityCodeStr")
    var responseAvailabilityCodeStr: String,
    @SerializedName("sessionState")
    var sessionState: Int = 0,
    @SerializedName("sessionStateStr")
    var sessionStateStr: String?
)
