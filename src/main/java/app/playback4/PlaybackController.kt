package app.playback4

import com.google.android.exoplayer2.d1_2

interface PlaybackController {
    fun start()
    fun stop()
    fun attach(mediaItem: d1_2)
    fun reset()
    /**
     * Completion is reported through onComplete instead of on return.
     */
    fun detach(
        mediaItem: d1_2,
        onComplete: () -> Unit,
    )

    fun bind(mediaItem: d1_2)
    fun release()
}
