/*
 * Telemetry event for the end of a played range, mapping the metadata plus start, end, optional
 * duration and end reason into one VideoRangePlaybackEnded entity.
 */
package playback.event

import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.PlaybackEndReason
import playback.telemetry2.VideoPlaybackEvent

data class PlaybackRangeEndedEvent(
    val metadata: PlaybackMetadata,
    val startTimestamp: Double,
    val endTimestamp: Double,
    val duration: Double? = null,
    val reason: PlaybackEndReason
) : PlaybackEvent(metadata.source) {

    /**
     * Fields are read from metadata at call time, so changes to its content or playbackId made
     * before this call appear in the entity.
     */
    override fun toPlaybackEvent() = PlaybackTelemetryEntity(
        type = VideoPlaybackEvent.VideoRangePlaybackEnded,
        data = PlaybackTelemetryEventData(
            playbackId = metadata.playbackId,
            user = metadata.user,
            client = metadata.client,
            content = metadata.content,
            accessType = metadata.accessType,
            duration = duration,
            reason = reason,
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp,
        )
    )
}
