package app.tracking

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem

/**
 * The playback that the analytics side reports on, as the player last told it: state, progress,
 * item and why the previous item ended. Null until the first update arrives.
 */
interface PlaybackSession {
    val playbackState: PlaybackStateCompat?
    val progress: Double
    val currentItem: PlaybackItem?
    val finishReason: FinishPlaybackReason?
}
