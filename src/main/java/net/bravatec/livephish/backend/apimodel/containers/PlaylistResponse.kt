/*
 * Gson model for a playlist reply: the "Response" object becomes a PlaylistApi, beside the method
 * name and the availability and session codes with their string forms.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi

data class PlaylistResponse(
    @SerializedName("methodName") var methodName: String,
    @SerializedName("Response") @JvmField var playlist: PlaylistApi,
    @SerializedName("responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
    @SerializedName("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
    @SerializedName("sessionState") var sessionState: Int = 0,
    @SerializedName("sessionStateStr") var sessionStateStr: String?
)
