/*
 * Extends PlayerNotificationManager so the action list comes from the custom action receiver when
 * one is set. The compact view shows the previous, pause, play and next strings defined by
 * DefaultActionReceiver. The constructor is private, so instances come only from Builder.build(),
 * which forwards every field the builder collected.
 */
package app.playback.notification

import android.content.Context
import androidx.annotation.IntRange
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class PlaybackNotificationManager private constructor(
    context: Context,
    channelId: String,
    notificationId: Int,
    mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
    notificationListener: PlayerNotificationManager.NotificationListener?,
    private val customActionReceiver: PlayerNotificationManager.CustomActionReceiver?,
    smallIconResourceId: Int,
    playActionIconResourceId: Int,
    pauseActionIconResourceId: Int,
    stopActionIconResourceId: Int,
    rewindActionIconResourceId: Int,
    fastForwardActionIconResourceId: Int,
    previousActionIconResourceId: Int,
    nextActionIconResourceId: Int,
    groupKey: String?
) : PlayerNotificationManager(
    context,
    channelId,
    notificationId,
    mediaDescriptionAdapter,
    notificationListener,
    customActionReceiver,
    smallIconResourceId,
    playActionIconResourceId,
    pauseActionIconResourceId,
    stopActionIconResourceId,
    rewindActionIconResourceId,
    fastForwardActionIconResourceId,
    previousActionIconResourceId,
    nextActionIconResourceId,
    groupKey
) {
    /**
     * Compact indices always follow previous, pause, play, next order, whatever the list order,
     * and missing names are skipped. For example, [PLAY_ACTION, NEXT_ACTION, STOP_CAST_ACTION]
     * yields [0, 1]. With a receiver that does not use DefaultActionReceiver's strings, the result
     * is empty.
     */
    override fun getActionIndicesForCompactView(actionNames: List<String>, player: Player): IntArray {
        val previousIndex = actionNames.indexOf(DefaultActionReceiver.previousAction())
        val pauseIndex = actionNames.indexOf(DefaultActionReceiver.pauseAction())
        val playIndex = actionNames.indexOf(DefaultActionReceiver.playAction())
        val nextIndex = actionNames.indexOf(DefaultActionReceiver.nextAction())
        val actionIndices = mutableListOf<Int>()
        if (previousIndex != -1) actionIndices += previousIndex
        if (pauseIndex != -1) actionIndices += pauseIndex
        if (playIndex != -1) actionIndices += playIndex
        if (nextIndex != -1) actionIndices += nextIndex
        return actionIndices.toIntArray()
    }

    /**
     * A non-null receiver's list replaces the library's default actions entirely; super.getActions
     * is used only without a receiver.
     */
    override fun getActions(player: Player): List<String> =
        customActionReceiver?.getCustomActions(player) ?: super.getActions(player)

    /**
     * Pause is offered whenever the player has an error, whatever isPlaying returns.
     */
    fun shouldShowPauseButton(player: Player): Boolean {
        // hasCurrentMediaItem holds whether playerError is non-null, not whether an item is
        // loaded.
        val hasCurrentMediaItem = player.playerError != null
        return player.isPlaying || hasCurrentMediaItem
    }

    class Builder(
        context: Context,
        @IntRange(from = 1) notificationId: Int,
        channelId: String
    ) : PlayerNotificationManager.Builder(context, notificationId, channelId) {
        /**
         * Arguments follow the constructor's parameter order. Several are Int resource ids, so a
         * swapped pair would still compile.
         */
        override fun build(): PlayerNotificationManager = PlaybackNotificationManager(
            context,
            channelId,
            notificationId,
            mediaDescriptionAdapter,
            notificationListener,
            customActionReceiver,
            smallIconResourceId,
            playActionIconResourceId,
            pauseActionIconResourceId,
            stopActionIconResourceId,
            rewindActionIconResourceId,
            fastForwardActionIconResourceId,
            previousActionIconResourceId,
            nextActionIconResourceId,
            groupKey
        )
    }
}
