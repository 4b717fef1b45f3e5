/*
 * Base for playback telemetry events; subclasses build the telemetry entity, while toEnvelope
 * pairs a stored event id with the source.
 */
package playback.event

import app.model.PlaybackSourceData
import app.model.PlaybackTelemetryEntity
import app.model.TelemetrySourceEntity

abstract class PlaybackEvent(
    private val source: PlaybackSourceData
) {
    abstract fun toPlaybackEvent(): PlaybackTelemetryEntity

    fun toEnvelope(playbackEventId: Long): TelemetrySourceEntity = TelemetrySourceEntity(playbackEventId, source)
}
