/*
 * Keeps an activity's picture-in-picture parameters in step with player state, cast session events
 * and a changing set of remote actions, and enters that mode on request. Each player, cast or
 * action callback updates one field and then rebuilds all parameters through updatePipParams, so
 * the builder always sees the latest combination. From Android 12 (S) on, the system enters
 * automatically when allowed; below that, enterPipIfPlaying enters manually. register attaches all
 * listeners and the broadcast receiver, and release detaches them. The activity is held weakly, so
 * every activity call tolerates it being gone.
 */
package app.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import app.cast.session.CastSessionListener
import app.cast.session.CastSessionManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.PlaybackException
import java.lang.ref.WeakReference

class PipController(
  private val activityRef: WeakReference<Activity>,
  private val playerEvents: Player,
  private val mediaConfig: CastSessionManager,
  private val actionsSource: RemoteActionsSource,
  private val context: Context,
) : PipController2, RemoteActionsSource.ActionsListener, PlayerEventListener {

  private var playbackException: PlaybackException? = null
  private var isPlaying = false

  private val supportsAutoEnter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
  private var sourceRect: Rect = Rect()
  /**
   * Starts from whether cast is available at construction; while true, pipParams turns auto-enter
   * off.
   */
  private var isTransitioning: Boolean = mediaConfig.isCastAvailable

  private val remoteActions = mutableListOf<RemoteAction>()

  init {
    if (supportsAutoEnter) {
      // Pushes the initial parameters so the auto-enter state is set before any callback fires.
      activityRef.get()?.setPictureInPictureParams(pipParams())
    }
  }

  private fun pipParams(): PictureInPictureParams {
    return PictureInPictureParams.Builder()
        .setActions(remoteActions)
        .setSourceRectHint(sourceRect)
        .apply {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Auto-enter requires playing, no stored error and no cast transition; for example,
            // playWhenReady true with an error still stored gives false.
            val autoEnter = supportsAutoEnter && isPlaying && playbackException == null && !isTransitioning
            setAutoEnterEnabled(autoEnter)
          }
        }
        .build()
  }

  override fun isInPipMode(): Boolean {
    val activity = activityRef.get() ?: return false
    return activity.isInPictureInPictureMode
  }

  override fun enterPipMode() {
    activityRef.get()?.enterPictureInPictureMode(pipParams())
  }

  override fun setSourceRect(rect: Rect) {
    this.sourceRect = rect
    updatePipParams()
  }

  override fun enterPipIfPlaying() {
    // Acts only where auto-enter is unavailable, since on Android 12 and up the system handles
    // entry itself.
    if (!supportsAutoEnter && isPlaying) {
      activityRef.get()?.enterPictureInPictureMode(pipParams())
    }
  }

  override fun moveToBack() {
    if (!isInPipMode()) return
    activityRef.get()?.moveTaskToBack(false)
  }

  private fun updatePipParams() {
    val activity = activityRef.get() ?: return
    // Leaves the parameters unchanged once the activity is destroyed.
    if (activity.isDestroyed) {
      return
    }
    activityRef.get()?.setPictureInPictureParams(pipParams())
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    super.onPlayWhenReadyChanged(playWhenReady, reason)
    isPlaying = playWhenReady
    updatePipParams()
  }

  override fun onPlayerError(error: PlaybackException?) {
    super.onPlayerError(error)
    // A null error clears the stored one, which lets auto-enter turn back on.
    playbackException = error
    updatePipParams()
  }

  override fun onActionsChanged(actions: List<RemoteAction>) {
    // Replaces rather than appends, so the list mirrors the source's latest set.
    this.remoteActions.clear()
    this.remoteActions.addAll(actions)
    updatePipParams()
  }

  private val pipListener = object : CastSessionListener {
    override fun onSessionActive() {
      isTransitioning = true
      updatePipParams()
    }

    override fun onNetworkReconnected() {
      isTransitioning = false
      updatePipParams()
    }

    override fun onSessionStarting() {
    }
  }

  override fun register() {
    playerEvents.addListener(this)
    mediaConfig.addListener(pipListener)
    actionsSource.addListener(this)
    try {
      androidx.core.content.ContextCompat.registerReceiver(context, actionsReceiver, actionsSource.intentFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
    } catch (e: Exception) {
      timber.log.Timber.e(e, "Failed to register actions receiver")
    }
  }

  override fun release() {
    playerEvents.removeListener(this)
    mediaConfig.removeListener(pipListener)
    actionsSource.removeListener(this)
    try {
      context.unregisterReceiver(actionsReceiver)
    } catch (e: Exception) {
      timber.log.Timber.e(e, "Failed to unregister actions receiver")
    }
  }

  private val actionsReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // Only intents whose action is listed in the source's filter are forwarded to performAction.
      intent?.action
          ?.takeIf { actionsSource.intentFilter.hasAction(it) }
          ?.let { actionsSource.performAction(it) }
    }
  }
}
