/*
 * Immutable playlist snapshot holding the ordered queue items, their queue type and two flags,
 * with a Moshi-generated adapter handling its JSON. Lookups search tracks linearly. The
 * container-level title, ids and artist all come from the first track, so they are null when
 * tracks is empty.
 */
package net.bravatec.livephish.player

import app.catalog.buildContainerTitle
import com.squareup.moshi.JsonClass
import queue.QueueItem
import queue.QueueItemType

@JsonClass(generateAdapter = true)
data class MediaContainer @JvmOverloads constructor(
    val tracks: List<QueueItem>,
    val type: QueueItemType,
    val featured: Boolean = false,
    val offline: Boolean = false,
    val id: String = "-1000000",
) {

    private fun safeIndex(index: Int): Int = if (index < 0 || index >= tracks.size) 0 else index

    val isQueue: Boolean
        get() = type == QueueItemType.QUEUE

    val isRadio: Boolean
        get() = type == QueueItemType.RADIO

    val isLiveAudio: Boolean
        get() = type == QueueItemType.LIVE_AUDIO

    val isEmpty: Boolean
        get() = type == QueueItemType.EMPTY

    /**
     * Both return -1 when nothing matches; with duplicates the first match wins.
     */
    fun indexById(id: String): Int = tracks.indexOfFirst { it.id == id }
    fun indexByTitle(title: String): Int = tracks.indexOfFirst { it.title == title }

    fun trackById(id: String): QueueItem? {
        return tracks.find { it.id == id }
    }

    val firstTrack: QueueItem? get() = tracks.firstOrNull()
    val containerTitle: String? get() = firstTrack?.containerTitle
    /**
     * Only ALBUM containers build the title with usesStream set.
     */
    val titleForDisplay: String? get() = firstTrack?.let { buildContainerTitle(it, usesStream = type == QueueItemType.ALBUM) }
    val containerId: String? get() = firstTrack?.containerId

    val trackIds: List<String> get() = tracks.map(QueueItem::id)

    val trackCount: Int get() = tracks.size
    val artistName: String? get() = firstTrack?.artistName
    val artistId: String? get() = firstTrack?.artistId
}
