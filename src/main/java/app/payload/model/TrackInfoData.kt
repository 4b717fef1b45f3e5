package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The track block of the Cast customData.
 */
data class TrackInfoData(
    @Expose @SerializedName("trackId") val trackId: Long,
    @Expose @SerializedName("containerId") val containerId: Long?,
    @Expose @SerializedName("sony360") val sony360: Boolean?,
    @Expose @SerializedName("availableForSubs") val availableForSubs: Boolean,
    @Expose @SerializedName("accessType") val accessType: String
)
