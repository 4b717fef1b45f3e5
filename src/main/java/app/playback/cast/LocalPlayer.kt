/*
 * Wraps a local ExoPlayer in the queue-aware player and ties audio focus to playback: focus is
 * requested before each play and abandoned before stop or release, each ahead of the base call.
 */
package app.playback.cast

import app.playback.queue3.QueueAwarePlayer
import app.playback.queue3.QueueManager
import app.playback2.CompositePlaybackListener
import audio.focus.AudioFocusController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class LocalPlayer(
    private val controller: AudioFocusController,
    private val exoPlayer: ExoPlayer,
    queueManager: QueueManager,
    listener: CompositePlaybackListener
) : QueueAwarePlayer(exoPlayer, queueManager, listener) {

    override fun setQueueAndPlay(queue: List<MediaItem>, startIndex: Int, startTimeMs: Long) {
        // The queue is only loaded here, with its start item and position; playback starts on a
        // later play call, which also requests focus.
        exoPlayer.setMediaItems(
            queue,
            startIndex,
            startTimeMs
        )
    }

    override fun play() {
        controller.requestFocus()
        super.play()
    }

    override fun release() {
        controller.abandonFocus()
        super.release()
    }

    override fun stop() {
        controller.abandonFocus()
        super.stop()
    }
}
