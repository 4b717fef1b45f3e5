package playback.ux

import android.app.Activity
import tracking.AudioTracker
import app.lifecycle.ActivityTracker
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.playback3.isVideo
import app.queue2.QueueStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.video.VideoPlayerActivity

/**
 * Restores the playback queue after radio, live audio or video playback.
 */
class PlaybackRestorationListener(
  private val playerController: Player,
  private val playbackService: QueueStateManager,
  private val activityTracker: ActivityTracker,
  private val coroutineScope: CoroutineScope,
) : PlayerEventListener, AudioTracker {

  companion object {
    /**
     * Returns true if the provided [activity] is an instance of [VideoPlayerActivity] and is finishing.
     */
    private fun isVideoPlayerFinishing(activity: Activity) =
      activity is VideoPlayerActivity && activity.isFinishing
  }

  /**
   * Pair with release so the player does not keep a stale listener.
   */
  override fun start() {
    playerController.addListener(this)
  }

  override fun release() {
    playerController.removeListener(this)
  }

  override fun onPlaybackReady() {
    super.onPlaybackReady()
    // Restoration runs asynchronously in the given scope each time playback becomes ready; this
    // callback does not wait for it.
    coroutineScope.launch { playbackService.forceRestoreQueue() }
  }

  override fun onPositionDiscontinuity(
    oldPosition: com.google.android.exoplayer2.Player.PositionInfo,
    newPosition: com.google.android.exoplayer2.Player.PositionInfo,
    reason: Int
  ) {
    super.onPositionDiscontinuity(oldPosition, newPosition, reason)

    // Returns early when this chain yields null, so nothing is restored.
    val media = oldPosition.mediaItem
      ?.mediaMetadata ?: return

    // Null when no activity is resumed, which rules out radio and live audio restoration.
    val stopped = activityTracker.findResumedActivity()

    // Restore the queue if radio or live audio was playing while the main activity is resumed,
    // or if a video was playing and the video player is the only finishing activity.

    val shouldAutoRestoreRadio = (media.isRadio() || media.isLiveAudio()) && stopped is MainActivity
    // Exactly one finishing video player is required; none or several prevents restoration.
    val shouldAutoRestoreVideo = media.isVideo() && activityTracker.findActivities(::isVideoPlayerFinishing).size == 1

    // Either media condition alone is not enough; reason must also equal 4.
    if ((shouldAutoRestoreRadio || shouldAutoRestoreVideo) && reason == 4) {
      coroutineScope.launch { playbackService.maybeRestoreQueue() }
    }
  }
}
