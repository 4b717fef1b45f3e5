/*
 * Implements the player, queue-provider and playback-target interfaces by forwarding each call to
 * whichever QueueAwarePlayer the transfer manager reports as active. Getters read currentPlayer()
 * at once and return a fixed fallback when it is null, while commands are passed as blocks to
 * uiController.whenPlayerReady, which decides when and on which player they run. Queue edits keep
 * QueueManager, the player's item list and statePersistence in step: listeners get
 * notifyPlaylistUpdated with before and after lists ahead of the change and notifyPlaylistChanged
 * with the resulting queue after it. Player listeners are registered only in startSession and
 * removed in release.
 */
package app.playback2

import app.playback.util.getUuid
import app.cast3.CastPlayerClient
import app.playback.PlaybackServiceClient
import app.playback.queue3.QueueAwarePlayer
import app.playback.queue3.QueueInfo
import app.playback.queue3.QueueManager
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback.util.LifecycleManager
import preparer.MediaItemPreparer
import playback.transfer.PlaybackTransferManager
import audio.focus.PlaybackTarget
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

/**
 * Central controller that exposes playback controls to the UI and keeps listeners in sync.
 */
class PlaybackManager(
    private val exoPlayerSource: PlaybackServiceClient,
    private val castPlayerSource: CastPlayerClient,
    private val queue: QueueManager,
    private val mediaMapper: MediaItemPreparer,
    private val uiController: PlaybackTransferManager,
    private val statePersistence: CompositePlaybackListener,
    private val sessionLifecycle: LifecycleManager
) : Player, QueueProvider, PlaybackTarget {
    /**
     * Registered on both players in startSession and removed in release, together with
     * statePersistence.
     */
    private val playerListener = PlaybackListenerAdapter(statePersistence, this)

    /**
     * Each command hands its block to whenPlayerReady, and the block receives the player to act
     * on, so calls made on that parameter do not re-read currentPlayer().
     */
    private fun runOnPlayer(block: (QueueAwarePlayer) -> Unit) {
        uiController.whenPlayerReady(block)
    }

    /**
     * Null means no active player; every getter below that uses this maps null to its own fallback
     * value.
     */
    private fun currentPlayer(): QueueAwarePlayer? = uiController.getActivePlayer()

    override fun getShuffleModeEnabled(): Boolean {
        return currentPlayer()?.getShuffleModeEnabled() ?: false
    }

    override fun getContentPosition(): Long {
        return currentPlayer()?.getContentPosition() ?: 0L
    }

    override fun setControlView(view: PlayerControlView) {
        uiController.attachControlView(view)
    }

    override fun addMediaItem(index: Int, item: MediaItem) {
        addMediaItems(index, listOf(item))
    }

    override fun isPlaying(): Boolean {
        return currentPlayer()?.isPlaying() ?: false
    }

    override fun clearVideoSurface() {
        runOnPlayer { it.clearVideoSurface() }
    }

    override fun isBuffering(): Boolean {
        val player = currentPlayer()
        // Reports buffering when there is no player at all; state 2 is ExoPlayer's buffering
        // state.
        return player == null || player.getPlaybackState() == 2
    }

    override fun getBufferedPosition(): Long {
        // Returns -1 without a player, while getDuration and getTotalBufferedDuration fall back to
        // 0.
        return currentPlayer()?.getBufferedPosition() ?: -1L
    }

    override fun clearControlView(view: PlayerControlView) {
        // Detaching waits for whenPlayerReady, whereas setControlView attaches immediately.
        runOnPlayer { uiController.detachControlView(view) }
    }

    override fun getItemCount(): Int {
        return currentPlayer()?.getMediaItemCount() ?: 0
    }

    override fun seekToPrevious() {
        // After the seek, prepare and play are called so playback starts on the new item even if
        // the player was idle or paused.
        runOnPlayer {
            it.seekToPrevious()
            it.prepare()
            it.play()
        }
    }

    override fun hasNext(): Boolean {
        return currentPlayer()?.hasNextMediaItem() ?: false
    }

    override fun getPlaybackParameters(): Format {
        // Takes the format of track 0 in the first track group, or an empty Format when there is
        // no player or no groups.
        return currentPlayer()?.getCurrentTracks()?.groups?.firstOrNull()?.mediaTrackGroup
            ?.getFormat(0)
            ?: Format.Builder().build()
    }

    override fun getDuration(): Long {
        val player = currentPlayer()
        if (player == null) {
            return 0L
        }
        // The player's value is passed through unchanged, including its unset-duration sentinel,
        // which seekBy handles.
        return player.getDuration()
    }

    override fun getCurrentMediaItem(): MediaItem = currentPlayer()?.getCurrentMediaItem() ?: MediaItem.EMPTY

    override fun addAnalyticsListener(view: PlayerView) {
        runOnPlayer { uiController.attachPlayerView(view) }
    }

    override fun setRepeatMode(repeatMode: Int) {
        runOnPlayer { it.setRepeatMode(repeatMode) }
    }

    override fun getCurrentPosition(): Long {
        return currentPlayer()?.getCurrentPosition() ?: -1L
    }

    override fun isPlaybackSuppressed(): Boolean {
        // True while casting, whatever the local player's state; isEnded uses this to choose
        // between the cast and local checks.
        return uiController.isCastActive()
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return currentPlayer()?.isCurrentMediaItemDynamic() ?: false
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return currentPlayer()?.isCurrentMediaItemLive() ?: false
    }

    override fun isEnded(): Boolean {
        // Without a player, the non-cast branch yields false. While casting, only a remote item
        // that played to its end counts as ended.
        return if (isPlaybackSuppressed()) {
            castPlayerSource.getRemoteMediaClient()?.idleReason == com.google.android.gms.cast.MediaStatus.IDLE_REASON_FINISHED
        } else currentPlayer()?.getPlaybackState() == 4
    }

    override fun hasPrevious(): Boolean {
        return currentPlayer()?.hasPreviousMediaItem() ?: false
    }

    override fun setMediaItem(mediaItem: MediaItem, index: Int, positionMs: Long) {
        setMediaItems(listOf(mediaItem), index, positionMs)
    }

    override fun reloadCurrentItem(refresh: Boolean) {
        // Re-sets the same items at the current index and position, e.g. index 2 at 45000 ms
        // reloads item 2 from 45000 ms; it resumes only when refresh is true and otherwise stays
        // paused.
        runOnPlayer { player ->
            if (getMediaItems().isEmpty()) {
                return@runOnPlayer
            }
            player.pause()
            val currentMediaItem = player.getCurrentMediaItemIndex()
            val currentPosition = player.getCurrentPosition()
            player.setMediaItems(getMediaItems(), currentMediaItem, currentPosition)
            if (refresh) {
                player.play()
            }
        }
    }

    override fun stop() {
        runOnPlayer {
            // Listeners see the old queue against an empty list before anything is cleared; the
            // player is stopped and emptied only after the queue and listeners are.
            statePersistence.notifyPlaylistUpdated(
                queue.copyQueue(),
                emptyList()
            )
            queue.clearQueue()
            statePersistence.notifyPlaylistChanged(emptyList())
            it.stop()
            it.clearMediaItems()
        }
    }

    override fun play() {
        runOnPlayer { it.play() }
    }

    override fun requestPlay() {
        // The block calls play(), which submits its own block to whenPlayerReady.
        runOnPlayer { play() }
    }

    override fun requestPause() {
        runOnPlayer { pause() }
    }

    // Seeks to the start of the item at the given index
    override fun seekToItem(index: Int) {
        runOnPlayer {
            val items = getMediaItems()
            // Valid indexes run from 0 to size - 1, so with 3 items an index of -1 or 3 only logs
            // a warning.
            if (index < 0 || index >= items.size || items.isEmpty()) {
                Timber.tag("Playback2Tag").w(
                    "Seek To Item. Requested invalid index $index, items size: ${items.size}"
                )
            } else {
                it.seekTo(index, 0L)
            }
        }
    }

    override fun hasError(): Boolean {
        return currentPlayer()?.getPlayerError() != null
    }

    override fun getPlayerError(): PlaybackException? {
        return currentPlayer()?.getPlayerError()
    }

    override fun seekToNextItem() {
        runOnPlayer {
            it.seekToNextMediaItem()
            it.prepare()
            it.play()
        }
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        runOnPlayer { it.setShuffleModeEnabled(shuffleModeEnabled) }
    }

    override fun isIdle(): Boolean {
        val player = currentPlayer()
        // No player counts as idle; state 1 is ExoPlayer's idle state.
        return player == null || player.getPlaybackState() == 1
    }

    override fun removeAnalyticsListener(view: PlayerView) {
        uiController.detachPlayerView(view)
    }

    override fun getQueueInfo(): QueueInfo? {
        return currentPlayer()?.snapshotState()
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        runOnPlayer { player ->
            val sanitizedItems = mediaMapper.prepareAll(mediaItems)
            statePersistence.notifyPlaylistUpdated(
                queue.copyQueue(),
                queue.copyQueue()
                    .apply {
                        // The after-list given to listeners ignores index when the queue is empty,
                        // e.g. index 5 on an empty queue yields just the new items.
                        if (isEmpty()) {
                            addAll(sanitizedItems)
                        } else {
                            addAll(index, sanitizedItems)
                        }
                    }
            )
            // The queue is updated before the player, and the final notification reads the queue
            // after both changes.
            queue.addItems(index, sanitizedItems)
            player.addMediaItems(index, sanitizedItems)
            statePersistence.notifyPlaylistChanged(queue.copyQueue())
        }
    }

    override fun getPlayerItemIndex(): Int {
        // The player's own index; getCurrentMediaItemIndex instead looks up the current item's
        // uuid in the queue.
        return currentPlayer()?.getCurrentMediaItemIndex() ?: 0
    }

    // Removes the item at the given index from the player and the queue
    override fun removeItem(index: Int) {
        runOnPlayer { player ->
            if (index < player.getMediaItemCount() && index >= 0) {
                // The after-list is built from a copy before anything is removed, so listeners get
                // both states.
                val updatedQueue = queue.copyQueue()
                updatedQueue.removeAt(index)
                statePersistence.notifyPlaylistUpdated(queue.copyQueue(), updatedQueue)
                player.removeMediaItem(index)
                queue.removeItem(index)
                statePersistence.notifyPlaylistChanged(queue.copyQueue())
            }
        }
    }

    override fun getPlayWhenReady(): Boolean {
        return currentPlayer()?.getPlayWhenReady() ?: false
    }

    override fun getMediaItems(): List<MediaItem> {
        val player = currentPlayer() ?: return emptyList()
        // Builds the list by index from the player's count; it reflects the player, not
        // QueueManager.
        return (0 until player.getMediaItemCount()).map { player.getMediaItemAt(it) }
    }

    override fun setVolume(volume: Float) {
        runOnPlayer { it.setVolume(volume) }
    }

    override fun apply(queueInfo: QueueInfo) {
        // Restores a saved queue: exposedItems are prepared, and each original item is swapped for
        // the prepared item with the same uuid, e.g. 3 exposed and 3 originals sharing uuids give
        // 3 and 3, but an original whose uuid is absent gives 2 against 3.
        runOnPlayer { player ->
            val restoredItems = mediaMapper.prepareAll(queueInfo.exposedItems)
            val restoredMap = restoredItems.associateBy { it.getUuid() }
            val deduplicatedItems = queueInfo.originalItems.mapNotNull {
                restoredMap[it.getUuid()]
            }
            // Any mismatch stops the restore before the player or queue is touched.
            if (restoredItems.size != deduplicatedItems.size) {
                Timber.tag("Playback2Tag").w(
                    "Queue sizes mismatch (${restoredItems.size} / ${deduplicatedItems.size})"
                )
                return@runOnPlayer
            }
            // startIndex must lie in 0 to size - 1 of the restored items.
            if (
                restoredItems.isEmpty()
                || queueInfo.startIndex < 0
                || queueInfo.startIndex >= restoredItems.size
            ) {
                // List is empty or does not contain the requested index
                Timber.tag("Playback2Tag").w("Restore Queue. Requested invalid index: $queueInfo")
            } else {
                // Load the restored items into the player
                player.setMediaItems(
                    restoredItems,
                    queueInfo.startIndex,
                    queueInfo.position
                )
                // Repeat mode is applied to the player directly, while shuffle is only reported to
                // statePersistence.
                player.prepare()
                player.setRepeatMode(queueInfo.repeatMode)

                // Restore queue manager information
                val updatedQueue = queueInfo.copy(
                    exposedItems = restoredItems,
                    originalItems = deduplicatedItems
                )
                // Both queue lists now hold the prepared items, not the ones saved in queueInfo.
                queue.restoreFrom(updatedQueue)

                // Listeners are told of the start item and shuffle state directly rather than
                // waiting for player events.
                statePersistence.onMediaItemTransition(
                    restoredItems[queueInfo.startIndex],
                    1
                )
                statePersistence.onShuffleModeEnabledChanged(
                    queueInfo.isShuffleModeEnabled
                )
            }
        }
    }

    override fun seekBy(positionMs: Long) {
        runOnPlayer {
            var duration = getDuration()
            // This sentinel from getDuration is replaced by Long.MAX_VALUE so the clamp has no
            // upper bound.
            if (duration == -9223372036854775807L) {
                duration = Long.MAX_VALUE
            }
            // The target is clamped to 0 to duration, e.g. position 10000 with -15000 gives 0, and
            // with duration 60000 a target of 70000 gives 60000.
            seekTo(
                Util.constrainValue(
                    getCurrentPosition() + positionMs,
                    0L,
                    duration
                )
            )
        }
    }

    /**
     * Returns metadata of the current item, or of MediaItem.EMPTY without a player.
     */
    override fun getCurrentTimeline(): MediaMetadata = getCurrentMediaItem().mediaMetadata

    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // Only the player is changed here; QueueManager and the listeners are not updated.
        runOnPlayer { player ->
            player.setMediaItems(
                mediaMapper.prepareAll(mediaItems),
                startIndex,
                startPositionMs
            )
        }
    }

    override fun prepare() {
        runOnPlayer {
            // Preparing is skipped when the player has no items.
            if (getMediaItems().isNotEmpty()) {
                it.prepare()
            }
        }
    }

    // Moves the item at fromIndex to toIndex
    override fun moveItem(fromIndex: Int, toIndex: Int) {
        runOnPlayer { player ->
            if (toIndex < queue.copyQueue().size && toIndex >= 0) {
                queue.moveItem(fromIndex, toIndex)
                player.moveMediaItem(fromIndex, toIndex)
                statePersistence.notifyPlaylistChanged(queue.copyQueue())
            }
        }
    }

    override fun getTotalBufferedDuration(): Long {
        return currentPlayer()?.getTotalBufferedDuration() ?: 0L
    }

    override fun seekTo(positionMs: Long) {
        runOnPlayer { it.seekTo(positionMs) }
    }

    override fun pause() {
        runOnPlayer { it.pause() }
    }

    override fun getVolume(): Float {
        return currentPlayer()?.getVolume() ?: 0.0f
    }

    override fun getCurrentMediaItemIndex(): Int {
        // Returns the queue position of the current item's uuid, which may differ from the
        // player's index.
        return queue.indexOfId(
            getCurrentMediaItem().getUuid()
        )
    }

    override fun seekToNextWindow() {
        // Unlike seekToNextItem, this does not prepare or play afterwards.
        runOnPlayer { it.seekToNext() }
    }

    override fun getRepeatMode(): Int {
        return currentPlayer()?.getRepeatMode() ?: 0
    }

    override fun release() {
        // Mirrors the registration in startSession; a null player is skipped.
        exoPlayerSource.player?.removeListener(statePersistence)
        castPlayerSource.getCastSession()?.removeListener(statePersistence)
        exoPlayerSource.player?.removeListener(playerListener)
        castPlayerSource.getCastSession()?.removeListener(playerListener)
        // The lifecycle is stopped only after all four listener removals.
        sessionLifecycle.stop()
    }

    override fun addListener(listener: PlayerEventListener) {
        // UI listeners are held by statePersistence, which also receives the player events
        // registered in startSession.
        statePersistence.addListener(listener)
    }

    override fun removeListener(listener: PlayerEventListener) {
        statePersistence.removeListener(listener)
    }

    // Starts the session and registers the listeners on both players
    override fun startSession() {
        // The lifecycle starts at once; the listener registration waits for whenPlayerReady.
        sessionLifecycle.start()
        runOnPlayer {
            exoPlayerSource.player?.addListener(statePersistence)
            castPlayerSource.getCastSession()?.addListener(statePersistence)
            exoPlayerSource.player?.addListener(playerListener)
            castPlayerSource.getCastSession()?.addListener(playerListener)
        }
    }
}
