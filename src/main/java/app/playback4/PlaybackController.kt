/*
 * Playback operations on ExoPlayer MediaItems; detach reports that it has finished through
 * onComplete instead of returning.
 */
package app.playback4

import com.google.android.exoplayer2.MediaItem

interface PlaybackController {
    fun start()
    fun stop()
    fun attach(mediaItem: MediaItem)
    fun reset()
    fun detach(
        mediaItem: MediaItem,
        onComplete: () -> Unit,
    )

    fun bind(mediaItem: MediaItem)
    fun release()
}
