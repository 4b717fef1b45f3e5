/*
 * Saves the player's queue, item index, position, shuffle and repeat mode each time loading
 * finishes, and later rebuilds that queue from the saved state. Saving happens only after
 * addPlayerListener registers this object with the player. Radio, live audio and video are never
 * saved, and radio or live audio also wipes any earlier state. restorePlaybackState loads the
 * state, turns the saved container back into media items, puts them in the saved order and applies
 * the result through the queue provider on the main thread.
 */
package app.playback.queue2

import app.cast.session.CastSessionManager
import playback.wrapper.ActiveContainerProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.playback3.MediaItemConverter
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.playback3.isVideo
import net.bravatec.livephish.player.staterestore.PlayerState
import player.PlayerStateRepository
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback.queue3.QueueInfo
import app.playback.queue3.QueueProvider
import androidx.appcompat.app.AppCompatActivity

class PlaybackStateManager(
    private val mapper: ActiveContainerProvider,
    private val stateStore: PlayerStateRepository,
    private val player: Player,
    private val sessionManager: CastSessionManager,
    private val playlistProvider: QueueProvider,
    private val playlistRepository: MediaItemConverter
) : PlayerEventListener {
    /**
     * The setter also writes the new value into the stored state's isFspOpened flag, if a state is
     * stored. canRestore is true only when that stored flag is set and this property is false.
     */
    var autoRestore: Boolean = false
        set(value) {
            field = value
            stateStore.load()?.let { oldState -> stateStore.save(oldState.copy(isFspOpened = value)) }
        }

    var suppressSave: Boolean = false

    fun addPlayerListener() {
        player.addListener(this)
    }

    fun removePlayerListener() {
        player.removeListener(this)
    }

    fun clearSavedState() = stateStore.clear()

    fun canRestore(): Boolean {
        val state = stateStore.load() ?: return false
        return state.isFspOpened && !autoRestore
    }

    /**
     * True only when the player has no items, the current item is not dynamic, casting is
     * unavailable and some state is stored.
     */
    fun canAutoSave(): Boolean {
        return player.getMediaItems().isEmpty()
                && ! player.isCurrentMediaItemDynamic()
                && !sessionManager.isCastAvailable
                && stateStore.load() != null
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Only the end of loading triggers a save, so the saved index and position come from a
        // settled player.
        if (isLoading) return
        val currentTimeline = player.getCurrentTimeline()

        val playingRestored = currentTimeline.isRadio() || currentTimeline.isLiveAudio()
        // Clearing here stops a later restore from bringing back the queue that played before the
        // radio or live audio.
        if (playingRestored) {
            //Ensure items list won't be saved when you listen radio or live audio
            clearSavedState()
        }

        val neverSave = currentTimeline.isVideo() || playingRestored
        if (neverSave) return

        // If the queue info or the built container is null, nothing is saved. The container comes
        // from the exposed items, while originalItems keeps the track ids in their original order.
        playlistProvider.getQueueInfo()?.let {
            mapper.buildContainer(it.exposedItems)?.let { mediaContainer ->
                val currentItemIndex = player.getPlayerItemIndex()
                val playbackPosition = player.getCurrentPosition()
                Logger.debug("Saving playback state for ${mediaContainer.containerTitle}: [$currentItemIndex, $playbackPosition]")
                stateStore.save(
                    PlayerState(
                        mediaContainer,
                        currentItemIndex,
                        playbackPosition,
                        autoRestore,
                        player.getShuffleModeEnabled(),
                        player.getRepeatMode(),
                        it.originalItems.map { item -> item.mediaId })
                )
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Once a regular item has ended, seek by 0 ms, to where it is now
        if (playbackState == 4 && !player.isCurrentMediaItemLive()) {
            val currentTimeline = player.getCurrentTimeline()
            if (!currentTimeline.isLiveAudio() && !currentTimeline.isRadio() && !currentTimeline.isVideo()) {
                player.seekBy(0L)
            }
        }
    }

    fun restorePlaybackStateAsync(lifecycleOwner: AppCompatActivity) {
        // The launched job belongs to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            restorePlaybackState()
        }
    }

    suspend fun restorePlaybackState() {
        val playerState = stateStore.load() ?: return

        val newMediaItems = playlistRepository.createFromContainer(playerState.mediaContainer, null, RESTORED_SOURCE)
        // Example: saved ids [b, a, c] with rebuilt items [a, b, c] give [b, a, c]. If c cannot be
        // rebuilt, only two items match, the sizes differ and the restore stops.
        val activeTitle =
            playerState.originalTrackIdsOrder?.mapNotNull { trackId -> newMediaItems.firstOrNull { it.mediaId == trackId } }
                ?: newMediaItems

        if (newMediaItems.size != activeTitle.size) {
            Logger.error(IllegalStateException(), "Incomplete info to restore")
            return
        }

        // A stored shuffle flag or repeat mode that is null becomes false or 0.
        val queueInfo = QueueInfo(
            newMediaItems,
            activeTitle,
            playerState.currentIndex,
            playerState.currentPosition,
            playerState.isShuffleEnabled ?: false,
            playerState.repeatMode ?: 0
        )
        // Apply the restored queue on the main thread
        withContext(Dispatchers.Main) {
            playlistProvider.apply(queueInfo)
        }
    }

    companion object {
        private const val RESTORED_SOURCE = "restored"
    }
}
