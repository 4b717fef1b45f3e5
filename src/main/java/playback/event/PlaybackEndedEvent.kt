package playback.event

import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.PlaybackEndReason
import playback.telemetry2.VideoPlaybackEvent

data class PlaybackEndedEvent(
  internal val metadata: PlaybackMetadata,
  internal val duration: Double,
  internal val maxTimestamp: Double,
  internal val currentTimestamp: Double,
  internal val progress: Double?,
  internal val reason: PlaybackEndReason
) : PlaybackEvent(metadata.source) {

  override fun toPlaybackEvent() : PlaybackTelemetryEntity {
    // No chapter is set here, progress may be null and is passed through unchanged, and the end
    // reason is sent as reason.
    val eventData = PlaybackTelemetryEventData(
      playbackId = metadata.playbackId,
      user = metadata.user,
      client = metadata.client,
      content = metadata.content,
      accessType = metadata.accessType,
      duration = duration,
      maxTimestamp = maxTimestamp,
      currentTimestamp = currentTimestamp,
      progress = progress,
      reason = reason
    )

    return PlaybackTelemetryEntity(
      type = VideoPlaybackEvent.VideoPlaybackEnded,
      data = eventData
    )
  }
}
