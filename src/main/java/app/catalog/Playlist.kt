/*
 * A DownloadableMedia that also carries its tracks and a shortened link, and can wrap itself in a
 * MediaContainer for queueing as a playlist.
 */
package app.catalog

import queue.QueueItemType
import net.bravatec.livephish.player.MediaContainer

class Playlist(id: String,
                    name: String,
                    imageLink: String,
                    size: Int,
                    totalRunningTime: Int,
                    private val shortenedLink: String,
                    isOffline: Boolean,
                    val tracks: List<Track>,
                    createDate: String?,
                    hasDownloadError: Boolean = false,
                    hasLoadedTracks: Boolean = false,
                    downloadProgress: Int = 0
): DownloadableMedia(id, name, imageLink, size, totalRunningTime, isOffline, createDate, hasDownloadError, hasLoadedTracks, downloadProgress) {
    /**
     * Copies the parent's fields but sets a new offline flag. hasDownloadError, hasLoadedTracks
     * and downloadProgress are not copied: they fall back to false, false and 0.
     */
    constructor(parent: Playlist, isOffline: Boolean)
            : this(
        parent.id, parent.name, parent.imageLink, parent.size, parent.totalRunningTime,
        parent.shortenedLink, isOffline, parent.tracks, parent.createDate
    )

    /**
     * isOffline is a var, so the container gets its value at the moment of the call.
     */
    fun toMediaContainer() : MediaContainer {
        return MediaContainer(
            tracks,
            QueueItemType.PLAYLIST,
            false,
            isOffline,
            id
        )
    }
}
