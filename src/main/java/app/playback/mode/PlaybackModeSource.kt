package app.playback.mode

import app.analytics4.ShuffleMode

/**
 * Tells analytics which shuffle mode playback is in, and whether reporting it is enabled.
 */
interface PlaybackModeSource {
    fun getShuffleMode(): ShuffleMode

    fun isFeatureEnabled(): Boolean
}
