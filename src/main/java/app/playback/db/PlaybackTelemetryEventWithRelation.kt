/*
 * Room relation result pairing a telemetry entity with its optional source row, from which
 * resolvePlayback sets the entity's data source.
 */
package app.playback.db

import androidx.room.Embedded
import androidx.room.Relation
import app.model.PlaybackTelemetryEntity
import app.model.TelemetrySourceEntity

data class PlaybackTelemetryEventWithRelation(
    @Embedded
    val playback: PlaybackTelemetryEntity,

    @Relation(parentColumn = "localId", entityColumn = "playbackEventId")
    val sourceEntity: TelemetrySourceEntity?
) {
    fun resolvePlayback(): PlaybackTelemetryEntity {
        val result = playback
        // Mutates the embedded playback in place and returns that same instance; with no source
        // row, the existing source value stays.
        sourceEntity?.let { result.data.source = sourceEntity.source }
        return result
    }
}
