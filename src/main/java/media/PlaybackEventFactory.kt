package media

import app.analytics4.ShuffleMode
import app.analytics5.PlaybackEvents2
import app.playback.mode.PlaybackModeSource
import javax.inject.Inject

/**
 * Builds the metadata sent with a playback report: whether the app was in the foreground, the
 * shuffle mode, why playback stopped and the repeat mode. Videos play without shuffle, so no
 * shuffle mode is reported for them.
 */
class PlaybackEventFactory @Inject constructor(
    private val modeSource: PlaybackModeSource,
) {

    fun create(
        contentType: PlaybackEvents2.UserContentPlayed.ContentType,
        stopReason: PlaybackEvents2.Metadata.StopReason?,
        repeatMode: PlaybackEvents2.Metadata.RepeatMode?,
    ): PlaybackEvents2.Metadata = PlaybackEvents2.Metadata(
        appState = if (modeSource.isFeatureEnabled()) {
            PlaybackEvents2.Metadata.AppState.Foreground
        } else {
            PlaybackEvents2.Metadata.AppState.Background
        },
        shuffleMode = when {
            contentType == PlaybackEvents2.UserContentPlayed.ContentType.Video -> null
            modeSource.getShuffleMode() == ShuffleMode.Shuffled -> PlaybackEvents2.Metadata.ShuffleMode.Shuffled
            modeSource.getShuffleMode() == ShuffleMode.None -> PlaybackEvents2.Metadata.ShuffleMode.None
            else -> null
        },
        stopReason = stopReason,
        repeatMode = repeatMode,
    )
}
