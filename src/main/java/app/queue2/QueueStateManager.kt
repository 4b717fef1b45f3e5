/*
 * Saves and restores the player's queue. While registered as a player listener between start and
 * release, it reads queue info from stateStore on load completion, on a new playlist and on some
 * playlist changes, then saves it through the repository in a coroutine on scope. Restoring reads
 * the saved info and applies it to stateStore on the main thread, but maybeRestoreQueue does so
 * only when the player looks empty.
 */
package app.queue2

import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import tracking.AudioTracker
import com.google.android.exoplayer2.MediaItem
import androidx.lifecycle.lifecycleScope
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.playback.filter.ItemFilter
import queue.repository.DefaultQueueRepository

class QueueStateManager(
    private val scope: CoroutineScope,
    private val player: Player,
    private val stateStore: QueueProvider,
    private val repository: DefaultQueueRepository,
    private val itemFilter: ItemFilter
) : PlayerEventListener, AudioTracker {

    override fun start() {
        player.addListener(this)
    }

    override fun release() {
        player.removeListener(this)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        if (isLoading) return
        maybeSaveState()
    }

    // Save only when no filtered item was queued before and one is queued now, or the queue was cleared.
    override fun onPlaylistItemsChanged(
        previousItems: List<MediaItem>,
        newItems: List<MediaItem>
    ) {
        // Any excluded item in the old list suppresses the save, even when the new list is empty.
        if (previousItems.any { itemFilter.isExcludedItem(it) }) return

        if (newItems.any { itemFilter.isExcludedItem(it) } || newItems.isEmpty()) {
            maybeSaveState()
        }
    }

    override fun onPlaylistSet(playlist: List<MediaItem>) {
        maybeSaveState()
    }

    private fun maybeSaveState() {
        // An excluded current item, or null queue info, means nothing is saved.
        if (itemFilter.isExcludedItem(player.getCurrentMediaItem())) return
        val queueInfo = stateStore.getQueueInfo() ?: return
        // The save is launched and not awaited, so callers return before it finishes.
        scope.launch {
            repository.saveQueueInfo(queueInfo)
        }
    }

    private suspend fun shouldRestore(): Boolean = withContext(Dispatchers.Main) {
        // Because && binds tighter than ||, this is true for a single item equal to
        // MediaItem.EMPTY, or for an empty list that is neither dynamic nor suppressed.
        return@withContext player.getItemCount() == 1 && player.getCurrentMediaItem() == MediaItem.EMPTY ||
                player.getMediaItems().isEmpty() && !player.isCurrentMediaItemDynamic() &&
                !player.isPlaybackSuppressed()
    }

    /**
     * maybeRestoreQueue and forceRestoreQueue never check this flag.
     */
    fun isRestoreEnabled() = repository.isShuffleEnabled()
    fun setRestoreEnabled(enable: Boolean) = repository.setShuffleEnabled(enable)


    suspend fun maybeRestoreQueue() {
        if (shouldRestore().not()) return
        forceRestoreQueue()
    }

    suspend fun forceRestoreQueue() {
        // With nothing saved, the player is left untouched.
        val qi = repository.getQueueInfo() ?: return
        withContext(Dispatchers.Main) {
            stateStore.apply(qi)
        }
    }

    /**
     * The job is cancelled when the activity's lifecycle ends.
     */
    fun maybeRestoreQueueAsync(owner: ComponentActivity): Job = owner.lifecycleScope.launch {
        maybeRestoreQueue()
    }
}
