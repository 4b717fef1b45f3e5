package model

import com.google.gson.annotations.SerializedName

/**
 * A track of the popular and recommended REST lists, with the release that holds it.
 */
data class Track(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("durationSeconds") val duration: Int?,
    @SerializedName("release") val container: Artist?
)
