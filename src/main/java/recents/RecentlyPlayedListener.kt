/*
 * Records when a show or album starts playing, by calling the repository's removeRecentlyPlayed
 * with its container id, then tells status listeners. onPlaylistSet captures the active container.
 * The first ready-and-playing state afterwards handles it once. The repository call runs on a
 * background coroutine, and notification follows on the main thread. Call start to register with
 * the player and release to unregister.
 */
package recents

import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.recentlyplayed.data.RecentlyPlayedRepository
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import playback.wrapper.ActiveContainerProvider
import queue.QueueItemType
import tracking.AudioTracker

@Singleton
class RecentlyPlayedListener @Inject constructor(
    private val player: Player,
    private val containerProvider: ActiveContainerProvider,
    private val repository: RecentlyPlayedRepository,
    private val statusProvider: RecentlyPlayedStatusProvider,
) : PlayerEventListener, AudioTracker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * Matching ids are skipped, so replaying the same container after a new playlist is set
     * triggers nothing.
     */
    private var lastContainerId: String? = null
    private var currentContainer: MediaContainer? = null

    override fun onPlaylistSet(list: List<MediaItem>) {
        super.onPlaylistSet(list)
        currentContainer = containerProvider.getCurrentContainer()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // 3 is the ready state
        if (state != 3 || !player.isPlaying()) return

        val container = currentContainer ?: return

        if (container.type in supportedTypes) {
            // A container with no id is skipped without changing lastContainerId.
            val containerId = container.containerId ?: return
            if (containerId != lastContainerId) {
                scope.launch {
                    repository.removeRecentlyPlayed(containerId)
                    withContext(Dispatchers.Main) { statusProvider.notifyListeners() }
                }

                // Cleared so later ready states return early until onPlaylistSet captures a
                // container again.
                currentContainer = null
                lastContainerId = containerId
            }
        }
    }

    override fun start() = player.addListener(this)

    override fun release() = player.removeListener(this)

    companion object {
        private val supportedTypes = setOf(QueueItemType.SHOW, QueueItemType.ALBUM)
    }
}
