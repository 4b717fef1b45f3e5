/*
 * Gson-serialized description of the content being played: optional release and product ids plus a
 * required StreamType.
 */
package app.model

import com.google.gson.annotations.SerializedName
import playback.telemetry2.StreamType

data class ContentData(
    @SerializedName("releaseId") val releaseId: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("videoType") val videoType: StreamType
)
