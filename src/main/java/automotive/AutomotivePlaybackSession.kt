/*
 * Handles playback start and stop by sending tracking calls to an AnalyticsTracker. On stop, it
 * first starts the lifecycle manager with fromActivityRecreation set.
 */
package automotive

import app.analytics4.AnalyticsTracker
import app.automotive.PlaybackControls
import app.playback.lifecycle.PlaybackLifecycleManager

class AutomotivePlaybackSession(
    private val playerState: PlaybackLifecycleManager,
    private val playbackController: AnalyticsTracker,
) : PlaybackControls {
    override fun onPlaybackStarted() {
        playbackController.trackHiFiEnabled()
    }

    override fun onPlaybackStopped() {
        playerState.start(fromActivityRecreation = true)
        playbackController.trackUpgradeView()
    }
}
