/*
 * Supplies the notification's custom buttons. It turns the actions that PlaybackControls reports
 * as enabled into action strings, and builds a broadcast-backed NotificationCompat.Action for each
 * known string. A pressed string is routed back to PlaybackControls or, for stop-cast, to the cast
 * session manager. The strings are private, and the companion getters let
 * PlaybackNotificationManager find them in the action list.
 */
package app.playback.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import app.cast.session.CastSessionManager
import app.auto.constants.AutoConstants
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import java.util.UUID

class DefaultActionReceiver(
    private val context: Context,
    private val sessionController: CastSessionManager,
    private val playbackControls: PlaybackControls
) : PlayerNotificationManager.CustomActionReceiver {

    companion object {
        private const val PENDING_INTENT_REQUEST_CODE = 780
        /**
         * A random UUID created when the companion initializes, so every action string differs in
         * each process run.
         */
        private val ACTION_PREFIX = UUID.randomUUID().toString()
        private val PLAY_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_PLAY"
        private val PAUSE_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_PAUSE"
        private val NEXT_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_NEXT"
        private val PREVIOUS_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_PREVIOUS"
        private val STOP_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_STOP"
        private val STOP_CAST_ACTION = ACTION_PREFIX + "net.bravatec.playback2.ACTION_STOP_CAST"

        fun nextAction(): String = NEXT_ACTION

        fun pauseAction(): String = PAUSE_ACTION

        fun playAction(): String = PLAY_ACTION

        fun previousAction(): String = PREVIOUS_ACTION
    }

    /**
     * The order follows getEnabledActions, with stop-cast appended last only while cast is
     * available. For example, enabled [PAUSE, SEEK_TO_NEXT] with cast available gives
     * [PAUSE_ACTION, NEXT_ACTION, STOP_CAST_ACTION]. The when covers every PlaybackAction
     * constant, so adding a constant needs a branch here.
     */
    override fun getCustomActions(player: Player): List<String> {
        val actions = playbackControls.getEnabledActions().map { action ->
            when (action) {
                PlaybackAction.PLAY -> PLAY_ACTION
                PlaybackAction.PAUSE -> PAUSE_ACTION
                PlaybackAction.SEEK_TO_PREVIOUS -> PREVIOUS_ACTION
                PlaybackAction.SEEK_TO_NEXT -> NEXT_ACTION
                PlaybackAction.STOP -> STOP_ACTION
            }
        }.toMutableList()
        if (sessionController.isCastAvailable) {
            actions += STOP_CAST_ACTION
        }
        return actions
    }

    override fun createCustomActions(context: Context, instanceId: Int): Map<String, NotificationCompat.Action> {
        // All intents share request code 780 but differ in their Intent action, and Android treats
        // intents with different actions as distinct, so each button gets its own PendingIntent.
        // Resources and the broadcast use the constructor's context, not the parameter.
        fun buildAction(@DrawableRes iconResId: Int, @StringRes titleResId: Int, action: String) =
            NotificationCompat.Action(
                iconResId,
                this.context.getString(titleResId),
                PendingIntent.getBroadcast(
                    this.context,
                    PENDING_INTENT_REQUEST_CODE,
                    Intent(action),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

        // All six actions are built whatever is enabled; the keys must equal the strings
        // getCustomActions returns.
        return mapOf(
            PLAY_ACTION to buildAction(AutoConstants.Icons.PLAY, AutoConstants.Labels.PLAY, PLAY_ACTION),
            PAUSE_ACTION to buildAction(AutoConstants.Icons.PAUSE, AutoConstants.Labels.PAUSE, PAUSE_ACTION),
            PREVIOUS_ACTION to buildAction(AutoConstants.Icons.PREVIOUS, AutoConstants.Labels.PREVIOUS, PREVIOUS_ACTION),
            NEXT_ACTION to buildAction(AutoConstants.Icons.NEXT, AutoConstants.Labels.NEXT, NEXT_ACTION),
            STOP_ACTION to buildAction(AutoConstants.Icons.STOP, AutoConstants.Labels.STOP, STOP_ACTION),
            STOP_CAST_ACTION to buildAction(AutoConstants.Icons.STOP_CAST, AutoConstants.Labels.STOP_CAST, STOP_CAST_ACTION)
        )
    }

    override fun onCustomAction(player: Player, action: String, intent: Intent) {
        // Unrecognized strings are ignored; stop-cast mutes the cast session instead of
        // dispatching a PlaybackAction.
        when (action) {
            PLAY_ACTION -> playbackControls.dispatchAction(PlaybackAction.PLAY)
            PAUSE_ACTION -> playbackControls.dispatchAction(PlaybackAction.PAUSE)
            PREVIOUS_ACTION -> playbackControls.dispatchAction(PlaybackAction.SEEK_TO_PREVIOUS)
            NEXT_ACTION -> playbackControls.dispatchAction(PlaybackAction.SEEK_TO_NEXT)
            STOP_ACTION -> playbackControls.dispatchAction(PlaybackAction.STOP)
            STOP_CAST_ACTION -> sessionController.setMuted(true)
        }
    }
}
