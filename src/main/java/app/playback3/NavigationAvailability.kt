package app.playback3

import app.playback.ui.Player
import app.util4.ConnectivityMonitor

/**
 * Determines whether next/previous navigation is available based on
 * current connectivity state, buffered content, and player position.
 */
class NavigationAvailability(
    private val player: Player,
    private val connectivity: ConnectivityMonitor,
) {
    fun needsBuffering(): Boolean {
        val hasMedia = player.getMediaItems().isNotEmpty()
        // No media means there is nothing to buffer, so this is false before any timeline is read.
        if (!hasMedia) return false

        val offline = player.getCurrentTimeline().isOffline()
        val online = connectivity.isOnline()
        // Offline content or an online connection returns true before the buffered position is
        // checked.
        if (offline || online) return true

        return player.getCurrentPosition() < player.getBufferedPosition()
    }

    fun hasNextTrack(): Boolean {
        val items = player.getMediaItems()
        val position = player.getPlayerItemIndex()
        if (!player.hasNext() || items.isEmpty()) return false

        // After the last item the queue wraps around to the first one
        val nextIndex = if (position == items.size - 1) 0 else position + 1
        val nextTimeline = player.getMediaItems()[nextIndex].mediaMetadata
        val nextOffline = nextTimeline.isOffline()
        return if (connectivity.isOnline() || nextOffline) true else false
    }

    fun hasPreviousTrack(): Boolean {
        val items = player.getMediaItems()
        if (items.isEmpty()) return false
        if (player.getCurrentPosition() > player.getContentPosition()) return true

        // Before the first item the queue wraps around to the last one
        val position = player.getPlayerItemIndex()
        // The index is one past the target so the shared minus one lands on it: with 5 items,
        // position 0 reads index 4 and position 3 reads index 2.
        val prevIndex = if (position == 0) items.size else position
        val prevTimeline = items[prevIndex - 1].mediaMetadata
        val prevOffline = prevTimeline.isOffline()
        return if (connectivity.isOnline() || prevOffline) true else false
    }

}
