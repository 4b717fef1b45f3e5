/*
 * Converts a chapter-ended playback event into a telemetry entity of type
 * VideoChapterPlaybackEnded. The metadata supplies the identity fields and the source handed to
 * PlaybackEvent, and the event adds the chapter and the end reason.
 */
package playback.event

import app.model.PlaybackChapter
import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.PlaybackEndReason
import playback.telemetry2.VideoPlaybackEvent

data class PlaybackChapterEndedEvent(
  internal val metadata: PlaybackMetadata,
  internal val chapter: PlaybackChapter,
  internal val reason: PlaybackEndReason
) : PlaybackEvent(metadata.source) {

  override fun toPlaybackEvent() : PlaybackTelemetryEntity {
    val eventType = VideoPlaybackEvent.VideoChapterPlaybackEnded
    // No duration, timestamps or progress are set, only the identity fields, the chapter and the
    // reason.
    val eventData = PlaybackTelemetryEventData(
      playbackId = metadata.playbackId,
      user = metadata.user,
      client = metadata.client,
      content = metadata.content,
      accessType = metadata.accessType,
      reason = reason,
      chapter = chapter
    )

    return PlaybackTelemetryEntity(
      type = eventType,
      data = eventData
    )
  }
}
