/*
 * Telemetry event for the start of a playback session; it also implements PlaybackMetadata, so one
 * instance can serve as metadata for that session's range events.
 */
package playback.event

import app.model.ClientData
import app.model.ContentData
import app.model.PlaybackSourceData
import app.model.PlaybackTelemetryEntity
import app.model.PlaybackTelemetryEventData
import app.model.UserData
import app.playback.model.PlaybackItem
import playback.telemetry2.VideoPlaybackEvent
import java.util.UUID

/**
 * playbackId defaults to a fresh random UUID, so each instance gets its own id unless one is
 * passed; range events built from it reuse that id.
 */
data class PlaybackStartedEvent(
    override val user: UserData?,
    override val client: ClientData,
    override var content: ContentData,
    override val accessType: PlaybackItem.AccessType,
    override val source: PlaybackSourceData,
    override var playbackId: String = UUID.randomUUID().toString()
) : PlaybackEvent(source), PlaybackMetadata {

    override fun toPlaybackEvent() = PlaybackTelemetryEntity(
        type = VideoPlaybackEvent.VideoPlaybackStarted,
        data = PlaybackTelemetryEventData(
            playbackId = playbackId,
            user = user,
            client = client,
            content = content,
            accessType = accessType,
        )
    )
}
