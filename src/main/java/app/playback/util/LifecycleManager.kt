package app.playback.util

import app.cast.session.DefaultCastSessionManager
import app.playback.PlaybackServiceClient
import app.playback.restore.HlsCacheManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Starts and stops the playback components together.
 */
class LifecycleManager(
    private val sessionManager: PlaybackServiceClient,
    private val playerHolder: DefaultCastSessionManager,
    private val stateRepository: HlsCacheManager
) {
    /** Connects the playback components and clears the cache in the background. */
    fun start() {
        // Connect first, then resume the cast session.
        sessionManager.connect()
        playerHolder.resumeActiveSession()
        // The cache clear runs in a new scope that is never cancelled, so start returns before the
        // clear finishes.
        MainScope().launch {
            stateRepository.clear()
        }
    }

    /** Disconnects the playback components. */
    fun stop() {
        // Disconnects the client, then stops listening to cast sessions.
        sessionManager.disconnect()
        playerHolder.stopListening()
    }
}
