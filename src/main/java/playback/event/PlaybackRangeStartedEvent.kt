/*
 * Telemetry event marking the start of a played range at a given position, copied with the
 * metadata into a VideoRangePlaybackStarted entity.
 */
package playback.event

import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.VideoPlaybackEvent

data class PlaybackRangeStartedEvent(
    val metadata: PlaybackMetadata,
    val currentTimestamp: Double
) : PlaybackEvent(metadata.source) {

    /**
     * Only currentTimestamp is set beyond the metadata; the other event data fields keep their
     * defaults.
     */
    override fun toPlaybackEvent() = PlaybackTelemetryEntity(
        type = VideoPlaybackEvent.VideoRangePlaybackStarted,
        data = PlaybackTelemetryEventData(
            playbackId = metadata.playbackId,
            user = metadata.user,
            client = metadata.client,
            content = metadata.content,
            accessType = metadata.accessType,
            currentTimestamp = currentTimestamp,
        )
    )
}
