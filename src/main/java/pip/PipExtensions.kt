/*
 * Turns a VideoPlayerState into the list of RemoteAction buttons, each of which sends a broadcast
 * Intent when tapped. The four action strings share a prefix taken from a random UUID once per
 * process. A receiver must therefore match against previousAction, nextAction, playAction and
 * pauseAction, not fixed text, and a new process gets new strings. buildRemoteActions chooses
 * which buttons appear, and createRemoteAction wraps each one in an immutable PendingIntent.
 */
package pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.bravatec.multiband.R
import java.util.UUID

/**
 * Each button gets its own request code, so its PendingIntent stays apart from the other three.
 */
private const val previousRequestCode = 1201
private const val nextRequestCode = 1202
private const val playRequestCode = 1203
private const val pauseRequestCode = 1204

private val actionPrefix = UUID.randomUUID().toString()

val previousAction = actionPrefix + ".ACTION_PREVIOUS"
val nextAction = actionPrefix + ".ACTION_NEXT"
val playAction = actionPrefix + ".ACTION_PLAY"
val pauseAction = actionPrefix + ".ACTION_PAUSE"

private fun createRemoteAction(
    context: Context,
    requestCode: Int,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    action: String,
): RemoteAction {
    // The same string serves as both the title and the content description.
    return RemoteAction(
        Icon.createWithResource(context, iconRes),
        context.getString(titleRes),
        context.getString(titleRes),
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(action),
            PendingIntent.FLAG_IMMUTABLE
        )
    )
}

/**
 * The order is previous, then play or pause, then next. For example, a playing state with no
 * chapters yields just the pause action. With chapters and canSkipToPreviousChapter false, it
 * yields three actions, and the first is shown but disabled.
 */
fun VideoPlayerState.buildRemoteActions(context: Context): List<RemoteAction> {
    return mutableListOf<RemoteAction>().apply {
        if (chapters.isNotEmpty()) {
            add(
                createRemoteAction(
                    context,
                    previousRequestCode,
                    R.drawable.exo_controls_rewind,
                    R.string.exo_controls_previous_description,
                    previousAction
                ).apply { isEnabled = canSkipToPreviousChapter }
            )
        }

        // Pause is shown while playback is set to run and play otherwise, so exactly one of the
        // two is always present.
        if (shouldPlayWhenReady) {
            add(
                createRemoteAction(
                    context,
                    pauseRequestCode,
                    R.drawable.exo_controls_pause,
                    R.string.exo_controls_pause_description,
                    pauseAction
                )
            )
        } else {
            add(
                createRemoteAction(
                    context,
                    playRequestCode,
                    R.drawable.exo_controls_play,
                    R.string.exo_controls_play_description,
                    playAction
                )
            )
        }

        if (chapters.isNotEmpty()) {
            add(
                createRemoteAction(
                    context,
                    nextRequestCode,
                    R.drawable.exo_controls_fastforward,
                    R.string.exo_controls_next_description,
                    nextAction
                ).apply { isEnabled = canSkipToNextChapter }
            )
        }
    }
}
