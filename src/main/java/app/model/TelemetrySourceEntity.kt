/*
 * Keeps a telemetry event's playback source in its own table, keyed to the event's localId,
 * because the event data's source field is ignored by Room; deleting the event deletes these rows.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "playback_telemetry_source",
    foreignKeys = [
        ForeignKey(
            entity = PlaybackTelemetryEntity::class,
            parentColumns = ["localId"],
            childColumns = ["playbackEventId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TelemetrySourceEntity(
    @ColumnInfo(name = "playbackEventId")
    var playbackEventId: Long,

    @Embedded
    var source: PlaybackSourceData
) {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
