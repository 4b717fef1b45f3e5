/*
 * Gson target for a single-playlist reply. The playlist sits under "Response", next to the method
 * name and the availability and session codes. Each code is given both as a number and as a
 * string.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi

data class PlaylistResponse (
    @SerializedName("methodName")
    var methodName: String,
    @SerializedName("Response")
    @JvmField
    var playlist: PlaylistApi,
    @SerializedName("responseAvailabilityCode")
    var responseAvailabilityCode: Int = 0,
    @SerializedName("responseAvailabilityCodeStr")
    var responseAvailabilityCodeStr: String,
    @SerializedName("sessionState")
    var sessionState: Int = 0,
    @SerializedName("sessionStateStr")
    var sessionStateStr: String?
)
