/*
 * Shared playback details that range events copy into telemetry; content and playbackId are
 * mutable, so later reads see any updates.
 */
package playback.event

import app.model.ClientData
import app.model.ContentData
import app.model.PlaybackSourceData
import app.model.UserData
import app.playback.model.PlaybackItem

interface PlaybackMetadata {
    val source: PlaybackSourceData
    var content: ContentData
    val accessType: PlaybackItem.AccessType
    val user: UserData?
    var playbackId: String
    val client: ClientData
}
