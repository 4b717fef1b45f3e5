/*
 * Contract for receiving track changes, errors and playback state changes together with the reason
 * playback finished; implementations also hold an optional update listener.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem

interface PlaybackCallbacks {
    fun onTrackChanged(item: PlaybackItem)
    fun onError(playbackState: MediaPlaybackState)
    fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason)

    @Deprecated("Replaced with AmplitudeListener for NN, left in case it'll be needed for LP")
    fun noOp() {
    }

    var updateListener: PlaybackUpdateListener?
}
