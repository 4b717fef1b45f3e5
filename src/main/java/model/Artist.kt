package model

import app.video.format.VideoFormat
import com.google.gson.annotations.SerializedName
import util.Item

/**
 * A release of the popular and pass lists (a show or an album), in the shape those REST lists
 * send; [type] is "show" or "album".
 */
data class Artist(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String?,
    @SerializedName("album") val album: Album?,
    @SerializedName("show") val show: Show?,
    @SerializedName("artist") val artist: Performer?,
    @SerializedName("image") val image: Image?,
    @SerializedName("hasVideo") val hasVideo: Boolean?,
    @SerializedName("availableForSubscribers") val availableForSubscribers: Boolean?,
    @SerializedName("mediaFormats") val mediaFormats: List<String>?,
    @SerializedName("videoFormats") private val videoFormatValues: List<String>?,
) : Item {

    val videoFormats: List<VideoFormat> get() = VideoFormat.fromValues(videoFormatValues)

    data class Album(
        @SerializedName("title") val title: String?,
        @SerializedName("date") val date: String?
    )

    data class Show(
        @SerializedName("date") val date: String?,
        @SerializedName("venue") val venue: Venue?
    )

    data class Venue(
        @SerializedName("name") val name: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?
    )

    data class Performer(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?
    )

    /** [path] is relative to the image host. */
    data class Image(@SerializedName("path") val path: String?)
}
