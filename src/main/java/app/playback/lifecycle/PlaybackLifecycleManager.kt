/*
 * Starts and stops the player, the session controller and every audio tracker as one unit, and
 * isStarted turns repeated start or stop calls into no-ops. A start after activity recreation also
 * launches a coroutine in the given scope to restore playback.
 */
package app.playback.lifecycle

import app.di5.ConcurrentPlaybackWrapper
import app.playback.ui.Player
import app.queue2.QueueStateManager

import tracking.AudioTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaybackLifecycleManager(
    private val player: Player,
    private val sessionController: ConcurrentPlaybackWrapper,
    private val components: Set<AudioTracker>,
    private val playbackStateStore: QueueStateManager,
    private val contentInitializer: PlaybackContentInitializer,
    private val scope: CoroutineScope
){
    var isStarted: Boolean = false
        private set
    
    private fun restorePlaybackState(): Job {
        return scope.launch {
            // Suspends until content is initialized, so the queue restore below always runs after
            // it, in the same coroutine.
            contentInitializer.initialize()
            playbackStateStore.maybeRestoreQueue()
        }
    }

    fun start(fromActivityRecreation: Boolean = false) {
        if (isStarted) return
        isStarted = true
        player.startSession()
        sessionController.start()
        components.forEach(AudioTracker::start)
        if (fromActivityRecreation) restorePlaybackState()
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        player.pause()
        player.stop()
        player.release()
        sessionController.stop()
        components.forEach(AudioTracker::release)
    }
}
