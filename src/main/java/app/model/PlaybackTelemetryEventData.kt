/*
 * Holds the payload of a telemetry event: user, client, content, access type and playback progress
 * figures. Nullable fields default to null, so each event type fills only what it needs. User,
 * client and chapter are embedded with column prefixes so their columns don't clash in the parent
 * row, while content adds its columns unprefixed.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import app.playback.model.PlaybackItem
import com.google.gson.annotations.SerializedName
import playback.telemetry2.PlaybackEndReason
import playback.telemetry2.PlayingState

data class PlaybackTelemetryEventData(
    @SerializedName("playbackId")
    var playbackId: String,

    @SerializedName("user")
    @Embedded(prefix = "user_")
    val user: UserData? = null,

    @SerializedName("client")
    @Embedded(prefix = "client_")
    val client: ClientData,

    @SerializedName("content")
    @Embedded
    var content: ContentData,

    @SerializedName("accessType")
    val accessType: PlaybackItem.AccessType,

    @SerializedName("duration")
    val duration: Double? = null,

    @SerializedName("maxTimestamp")
    val maxTimestamp: Double? = null,

    @SerializedName("currentTimestamp")
    val currentTimestamp: Double? = null,

    @SerializedName("progress")
    val progress: Double? = null,

    @SerializedName("reason")
    val reason: PlaybackEndReason? = null,

    @SerializedName("chapter")
    @Embedded(prefix = "chapter_")
    val chapter: PlaybackChapter? = null,

    @SerializedName("startTimestamp")
    val startTimestamp: Double? = null,

    @SerializedName("endTimestamp")
    val endTimestamp: Double? = null,

    @SerializedName("status")
    @ColumnInfo(name = "progressStatus")
    val status: PlayingState? = null,
) {
    /**
     * Room ignores source, so an event read back from the database leaves it unset and reading it
     * throws until it is assigned.
     */
    @SerializedName("source")
    @Ignore
    @Embedded
    lateinit var source: PlaybackSourceData
}
