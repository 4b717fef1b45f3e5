/*
 * Gson target for a reply that lists playlists. The list sits under "Response", with the same
 * method name, availability and session fields as the single-playlist reply.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi

data class PlaylistsResponse (
    @SerializedName("methodName")
    var methodName: String,
    @SerializedName("Response")
    @JvmField
    var playlists: ArrayList<PlaylistApi>,
    @SerializedName("responseAvailabilityCode")
    var responseAvailabilityCode: Int = 0,
    @SerializedName("responseAvailabilityCodeStr")
    var responseAvailabilityCodeStr: String,
    @SerializedName("sessionState")
    var sessionState: Int = 0,
    @SerializedName("sessionStateStr")
    var sessionStateStr: String?
)
