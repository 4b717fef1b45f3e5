package media

import app.analytics5.PlaybackEvents2
import javax.inject.Inject

/**
 * Builds the metadata sent with a playback report: why playback stopped and the app's state.
 * Videos play without shuffle or repeat, so neither mode is reported for them.
 */
class PlaybackEventFactory @Inject constructor() {

    fun create(
        contentType: PlaybackEvents2.UserContentPlayed.ContentType,
        stopReason: PlaybackEvents2.Metadata.StopReason?,
        appState: PlaybackEvents2.Metadata.AppState?,
    ): PlaybackEvents2.Metadata = PlaybackEvents2.Metadata(
        appState = appState,
        shuffleMode = null,
        stopReason = stopReason,
        repeatMode = null,
    )
}
