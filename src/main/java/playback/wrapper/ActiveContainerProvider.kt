/*
 * Builds a MediaContainer that describes the player's current item list. The type and ID come from
 * the first item's metadata, and the converter turns each item into one track. Playability comes
 * from the access controller, keyed on the container ID, and the offline flag is set only if every
 * item is offline. getCurrentContainer passes the player's items to buildContainer, and
 * isCurrentContainer compares that result with a given container.
 */
package playback.wrapper

import app.api2.AccessController
import com.google.android.exoplayer2.MediaItem
import app.playback.ui.Player
import app.playback3.MediaItemConverter
import app.playback3.getContainerId
import app.playback3.getContainerType
import app.playback3.getPlaylistId
import app.playback3.isOffline
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItemType

/**
 * Extracts container info (type, tracks, availability, access) from ExoPlayer media items.
 */
class ActiveContainerProvider(
    private val player: Player,
    private val pathValidator: AccessController,
    private val trackMapper: MediaItemConverter
) {
    /**
     * Returns null for an empty list. Otherwise only the first item's metadata supplies the type
     * and ID, so a mixed list takes the first item's values.
     */
    fun buildContainer(mediaItems: List<MediaItem>): MediaContainer? {
        if (mediaItems.isEmpty()) return null

        val containerType = mediaItems.first().mediaMetadata.getContainerType()
        val hasRecording = mediaItems.all { it.mediaMetadata.isOffline() }
        val mediaItem = mediaItems.first().mediaMetadata

        // Playlists prefer the playlist ID and fall back to the container ID when it is absent;
        // every other type uses the container ID.
        val containerId = when (containerType) {
            QueueItemType.PLAYLIST -> mediaItem.getPlaylistId() ?: mediaItem.getContainerId()
            else -> mediaItem.getContainerId()
        }

        val tracks = mediaItems.map { trackMapper.toPlaybackEvent(it) }
        val isPlayable = pathValidator.isAllowed(containerId)

        return MediaContainer(tracks, containerType, isPlayable, hasRecording, containerId)
    }

    fun getCurrentContainer(): MediaContainer? {
        val items = player.getMediaItems()
        return buildContainer(items)
    }

    fun isCurrentContainer(container: MediaContainer): Boolean {
        // With shuffle on this always returns false, even for identical containers. Otherwise ID,
        // track count and track ID list must all be equal, and a null current container never
        // matches.
        if (player.getShuffleModeEnabled()) return false
        return getCurrentContainer()?.containerId == container.containerId &&
                getCurrentContainer()?.trackCount == container.trackCount &&
                getCurrentContainer()?.trackIds == container.trackIds
    }
}
