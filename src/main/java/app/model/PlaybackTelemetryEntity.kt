/*
 * Stores one playback telemetry event both as a row of playback_telemetry_events and as a Gson
 * payload. The nested event data is embedded, so its columns sit in the same row. Fields marked
 * transient stay in the local table and are left out of the JSON.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import playback.telemetry2.VideoPlaybackEvent
import java.util.Date
import java.util.UUID

/**
 * The unique index on id stops two rows from sharing one UUID string, while localId remains the
 * Room key.
 */
@Entity(
    tableName = "playback_telemetry_events",
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class PlaybackTelemetryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "localId")
    @Transient // do not put this in the gson
    var localId: Long = 0,

    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: String = UUID.randomUUID().toString(),

    @SerializedName("time")
    @ColumnInfo(name = "time")
    var time: Date = Date(),

    @ColumnInfo(name = "type")
    @SerializedName("type")
    var type: VideoPlaybackEvent,

    @ColumnInfo(name = "serverRejected")
    @Transient // do not put this in the gson
    var serverRejected: Boolean = false,

    @SerializedName("data")
    @Embedded
    val data: PlaybackTelemetryEventData,
)
