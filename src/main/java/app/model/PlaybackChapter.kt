/*
 * Gson-mapped chapter entry with a fixed title and marker and mutable id, timing and progress
 * values. Every field defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PlaybackChapter(
    @SerializedName("title") val title: String? = null,
    @SerializedName("marker") val marker: Double? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("duration") var duration: Double? = null,
    @SerializedName("maxTimestamp") var maxTimestamp: Double? = null,
    @SerializedName("currentTimestamp") var currentTimestamp: Double? = null,
    @SerializedName("progress") var progress: Double? = null
)
