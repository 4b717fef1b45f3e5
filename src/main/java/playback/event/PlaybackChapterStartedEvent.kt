/*
 * Converts a chapter-started event into a VideoChapterPlaybackStarted telemetry entity, with the
 * metadata supplying identity fields and the PlaybackEvent source.
 */
package playback.event

import app.model.PlaybackChapter
import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import playback.telemetry2.VideoPlaybackEvent

data class PlaybackChapterStartedEvent(
  internal val metadata: PlaybackMetadata,
  internal val chapter: PlaybackChapter
) : PlaybackEvent(metadata.source) {

  override fun toPlaybackEvent() : PlaybackTelemetryEntity {
    // This is the same set of fields as the chapter-ended event, except that no reason is set and
    // the chapter here is never null.
    val eventData = PlaybackTelemetryEventData(
      playbackId = metadata.playbackId,
      user = metadata.user,
      client = metadata.client,
      content = metadata.content,
      accessType = metadata.accessType,
      chapter = chapter
    )

    return PlaybackTelemetryEntity(
      type = VideoPlaybackEvent.VideoChapterPlaybackStarted,
      data = eventData
    )
  }
}
