/*
 * Builds the progress telemetry entity of type VideoPlaybackProgressed. Identity fields and the
 * PlaybackEvent source come from the metadata. Duration, maxTimestamp and currentTimestamp are
 * copied as given, with no checks on range or order between them.
 */
package playback.event

import app.model.PlaybackChapter
import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.PlayingState
import playback.telemetry2.VideoPlaybackEvent

/**
 * Unlike the chapter events, chapter is nullable here, and this event has no end reason. The
 * PlayingState is the one field that describes what the player is doing.
 */
data class PlaybackProgressedEvent(
  internal val metadata: PlaybackMetadata,
  internal val chapter: PlaybackChapter?,
  internal val duration: Double,
  internal val maxTimestamp: Double,
  internal val currentTimestamp: Double,
  internal val progress: Double?,
  internal val status: PlayingState
) : PlaybackEvent(metadata.source) {

  override fun toPlaybackEvent() : PlaybackTelemetryEntity {
    // Chapter and progress may both be null and are passed through unchanged, and the playing
    // state is sent as status.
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
      chapter = chapter,
      status = status
    )

    // The event type is fixed, so every status value is reported under the same
    // VideoPlaybackProgressed type.
    return PlaybackTelemetryEntity(
      type = VideoPlaybackEvent.VideoPlaybackProgressed,
      data = eventData
    )
  }
}
