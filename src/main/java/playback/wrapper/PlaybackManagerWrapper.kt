/*
 * Turns playback requests into player calls. Restart, play-container and skip commands are wrapped
 * by the concurrency helper's registerCallback and returned as handles, while queue additions and
 * shuffle and repeat changes act at once. Adding or loading items checks offline availability and
 * builds media items on the IO dispatcher inside the activity's lifecycle scope, then switches to
 * Main to change the player. Playing a container reuses the loaded list when the current container
 * equals it, and otherwise replaces the list.
 */
package playback.wrapper

import androidx.lifecycle.lifecycleScope
import playback2.PlaybackHandle
import app.playback.ui.Player
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.playback3.ConcurrencyHelper
import app.playback3.MediaItemConverter
import net.bravatec.livephish.player.MediaContainer
import app.offline.AvailabilityChecker
import queue.QueueItem
import queue.QueueItemType
import java.lang.ref.WeakReference

/**
 * Controls playback actions: play, queue, shuffle, repeat.
 * Returns PlaybackHandle for commands run through the concurrency helper.
 */
class PlaybackManagerWrapper(
    private val player: Player,
    private val trackFactory: MediaItemConverter,
    private val containerProvider: ActiveContainerProvider,
    private val asyncRunner: ConcurrencyHelper,
    private val trackRepository: AvailabilityChecker,
    private val contextRef: WeakReference<ComponentActivity>
) {
    /**
     * Read through the weak reference on each use. Once the activity is collected it is null, and
     * the launch helpers below return null without starting any work.
     */
    private val currentActivity get() = contextRef.get()

    private fun addTrack(
        position: Int,
        track: QueueItem,
        path: String,
        action: String
    ) = currentActivity?.lifecycleScope?.launch(Dispatchers.IO) {
        val availableTrack = trackRepository.isOffline(track.id)
        // An empty or missing venue name is what turns on adding the artist to the album title.
        val isOriginal = track.venueName.isNullOrEmpty()

        val mediaItem = trackFactory.createFromMedia(
            media = track,
            isOffline = availableTrack,
            shouldAddArtistToAlbumTitle = isOriginal,
            accessType = QueueItemType.QUEUE,
            path = path,
            addedVia = action
        )

        // Offline lookup and item creation stay on IO; the player is only changed on Main.
        withContext(Dispatchers.Main) {
            player.addMediaItem(position, mediaItem)
        }
    }

    private fun addTracks(
        position: Int,
        container: MediaContainer,
        path: String,
        action: String
    ) = currentActivity?.lifecycleScope?.launch(Dispatchers.IO) {
        // Availability is looked up for all of the container's track IDs in one call, then passed
        // to the converter along with the path and the action label.
        val availableTracks = trackRepository.getOfflineTracks(container.trackIds)
        val mediaItems = trackFactory.createFromContainer(container, availableTracks, path, action)

        withContext(Dispatchers.Main) {
            player.addMediaItems(position, mediaItems)
        }
    }

    private fun handleConcurrencyPlaybackAllowed(
        container: MediaContainer,
        trackIndex: Int,
        positionMs: Long,
        path: String?,
        onPlay: (() -> Unit)?
    ) = currentActivity?.lifecycleScope?.launch(Dispatchers.IO) {
        val availableTracks = trackRepository.getOfflineTracks(container.trackIds)
        val mediaItems = trackFactory.createFromContainer(container, availableTracks, path = path)

        Logger.info("Playing container ${container.containerId}, tracks count: ${container.trackCount}, path: $path")

        withContext(Dispatchers.Main) {
            // Repeat mode is reset to 0 only when a different container is loaded. Reloading an
            // equal container whose list is empty keeps the current repeat setting.
            if (containerProvider.getCurrentContainer() != container) {
                player.setRepeatMode(0)
            }
            // The whole list is replaced, starting at trackIndex and positionMs, then prepared and
            // played. onPlay runs afterwards on Main.
            player.setMediaItems(mediaItems, trackIndex, positionMs)
            player.prepare()
            player.play()
            onPlay?.invoke()
        }
    }

    fun setShuffle(shuffled: Boolean) {
        Logger.debug("Updating shuffle to $shuffled")
        // Turning shuffle on with a single item first sets repeat mode 0; turning shuffle off
        // leaves repeat alone.
        if (shuffled && player.getItemCount() == 1) player.setRepeatMode(0)
        player.setShuffleModeEnabled(shuffled)
    }

    fun createRestartCommand(): PlaybackHandle {
        return asyncRunner.registerCallback {
            player.prepare()
            player.play()
        }
    }

    fun createPlayContainerCommand(
        container: MediaContainer,
        trackIndex: Int = 0,
        positionMs: Long = 0,
        path: String?,
        onPlay: (() -> Unit)? = null
    ): PlaybackHandle {
        return asyncRunner.registerCallback {
            // A container with no tracks is ignored: nothing plays and onPlay is not called.
            if (container.tracks.isEmpty()) return@registerCallback

            val currentContainer = containerProvider.getCurrentContainer()
            // A different container, or no current tracks (including no current container), takes
            // the full reload path. There onPlay runs later, from the coroutine.
            if (currentContainer != container || currentContainer?.tracks.orEmpty().isEmpty()) {
                handleConcurrencyPlaybackAllowed(container, trackIndex, positionMs, path, onPlay)
                return@registerCallback
            }

            // The same container is already loaded, so this only seeks. For example, trackIndex 2
            // with positionMs 30000 lands 30 s into the third item, without rebuilding any items.
            player.seekToItem(trackIndex)
            player.seekTo(positionMs)
            player.play()
            onPlay?.invoke()
        }
    }

    fun playLastContainer(container: MediaContainer, path: String) {
        Logger.debug("Playing last (container): ${container.containerId}, path: $path")
        // lastIndex + 1 equals the item count. With 5 items the tracks go in at index 5, i.e.
        // appended; with an empty list lastIndex is -1 and they go in at 0.
        addTracks(player.getMediaItems().lastIndex + 1, container, path, "play last")
    }

    fun playLastTrack(track: QueueItem, path: String) {
        Logger.debug("Playing last (track): ${track.id} from ${track.containerTitle}, path: $path")
        addTrack(player.getMediaItems().lastIndex + 1, track, path, "play last")
    }

    fun playNextContainer(container: MediaContainer, path: String) {
        Logger.debug("Playing next (container): ${container.containerId}, path: $path")
        // Inserted right after the playing item: if item 3 is playing, the new tracks start at
        // index 4.
        addTracks(player.getPlayerItemIndex() + 1, container, path, "play next")
    }

    fun playNextTrack(track: QueueItem, path: String) {
        Logger.debug("Playing next (track): ${track.id} from ${track.containerTitle}, path: $path")
        addTrack(player.getPlayerItemIndex() + 1, track, path, "play next")
    }

    fun createSkipNextCommand(): PlaybackHandle {
        return asyncRunner.registerCallback {
            player.seekToNextItem()
        }
    }

    fun createSkipPreviousCommand(): PlaybackHandle {
        return asyncRunner.registerCallback {
            player.seekToPrevious()
        }
    }

    fun setRepeatMode(mode: Int) {
        Logger.debug("Updating repeat mode to $mode")
        player.setRepeatMode(mode)
        // Setting mode 1 also turns shuffle off. This mirrors setShuffle, which drops repeat to 0
        // when there is a single item.
        if (mode == 1 && player.getShuffleModeEnabled()) player.setShuffleModeEnabled(false)
    }
}
