/*
 * Builds readable debug text: one method logs incoming intents under a fixed tag, skipping those
 * aimed at the playback service itself, and the other turns a playback state into a one-line
 * summary.
 */
package app.playback.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import net.bravatec.playback2.session.PlaybackService
import timber.log.Timber

object DebugUtils {

    fun logIntent(context: Context, tag: String, intent: Intent?) {
        // The check is null-safe: a null intent gives a null component, which never equals the
        // service component, so null intents are still logged with "null" fields.
        if (intent?.component == ComponentName(context, PlaybackService::class.java)) {
            return
        }
        val msg = StringBuilder()
            .append(tag)
            .append(" ")
            .append("intent from ${intent?.`package`}, ")
            .append("action: ${intent?.action}, ")
            .append("data: ${intent?.data}, ")
            .append("component: ${intent?.component?.flattenToString()}")
            .toString()
        Timber.tag("Playback2Tag").i(msg)
    }

    fun describePlaybackState(state: PlaybackStateCompat): String {
        // Maps the state constant to a label, and any value not listed falls back to "unknown".
        val stateString = when (state.state) {
            PlaybackStateCompat.STATE_NONE -> "none"
            PlaybackStateCompat.STATE_BUFFERING -> "buffering"
            PlaybackStateCompat.STATE_ERROR -> "error"
            PlaybackStateCompat.STATE_CONNECTING -> "connecting"
            PlaybackStateCompat.STATE_PAUSED -> "paused"
            PlaybackStateCompat.STATE_PLAYING -> "playing"
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> "skipping to next"
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> "skipping to previous"
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> "skipping to queue item"
            PlaybackStateCompat.STATE_STOPPED -> "stopped"
            else -> "unknown"
        }
        // Actions are printed as the raw bitmask number, not decoded into action names.
        return StringBuilder()
            .append("State: $stateString, ")
            .append("active id: ${state.activeQueueItemId}, ")
            .append("position: ${state.position}, buffered: ${state.bufferedPosition}, ")
            .append("last update time: ${state.lastPositionUpdateTime}, ")
            .append("actions: ${state.actions}")
            .toString()
    }
}
