/*
 * Pairs a session playback state with the media item it describes.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlaybackItem

data class MediaPlaybackState(
    val playbackState: PlaybackStateCompat,
    val media: PlaybackItem
)
