/*
 * Reports the player's shuffle flag as Shuffled or None, and counts the feature as enabled only
 * while the activity tracker reports a resumed activity.
 */
package app.playback.analytics

import app.lifecycle.ActivityTracker
import app.playback.ui.Player
import app.playback.mode.PlaybackModeSource as ShuffleModeSource
import app.analytics4.ShuffleMode

class ShuffleModeProvider(
    private val settings: ActivityTracker,
    private val player: Player,
) : ShuffleModeSource {
    override fun getShuffleMode(): ShuffleMode {
        return if (player.getShuffleModeEnabled()) ShuffleMode.Shuffled else ShuffleMode.None
    }

    override fun isFeatureEnabled(): Boolean {
        return settings.hasResumedActivity()
    }
}
