package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The video block of the Cast customData: the video's container id.
 */
data class VideoInfoData(
    @Expose @SerializedName("containerId") val containerId: String
)
