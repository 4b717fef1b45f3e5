/*
 * Holds one playable track's catalog and show details, and implements several interfaces so the
 * same object can be queued, reported as a container event and read as show or content info. Most
 * interface properties are constructor fields; a few getters map onto other names, such as
 * trackTitle onto title, trackNumber onto playlistTrackId and date onto performanceDate.
 * businessModel is the only mutable field. The class is Serializable and pins its
 * serialVersionUID.
 */
package app.catalog

import app.analytics4.ShowInfo
import app.media.metadata.ContainerEvent
import queue.QueueItem
import queue.QueueItemType
import app.util5.SupportStatus
import java.io.Serializable
import java.util.Date
import net.bravatec.livephish.player.MediaContainer

data class Track(
    override val id: String,
    val playlistTrackId: Int?,
    override val containerId: String,
    override val title: String?,
    override val label: String?,
    override val artistName: String?,
    override val artistId: String?,
    override val dateCreated: Date?,
    override val performanceDate: Date?,
    override val imageUrl: String?,
    override val showUrl: String?,
    override val venueName: String?,
    override val venueCity: String?,
    override val venueState: String?,
    override val containerTitle: String?,
    val sharingAlbumTitle: String?,
    override val description: String?,
    override val duration: Int,
    override val setNumber: Int?,
    override val isOffline: Boolean,
    override val isHls: Boolean,
    private val isAvailableForSubscribers: Boolean,
    override val sony360ProductAvailability: SupportStatus,
    override var businessModel: QueueItem.AccessLevel? = null,
    override val itemId: String,
): LegacyTrack, QueueItem, ContainerEvent, ShowInfo, ContentInfo, Serializable {

    /**
     * The constructor flag is private, so callers only see subscriber availability through this
     * property.
     */
    override val isAvailable: Boolean get() = isAvailableForSubscribers

    override val trackTitle: String? get() = title

    override val trackNumber: Int? get() = playlistTrackId

    /**
     * Tracks never carry an item URL, so this is always null.
     */
    override val itemUrl: String? get() = null

    override val date: Date? get() = performanceDate

    /**
     * The subtitle comes from sharingAlbumTitle, so it is null whenever that field is null.
     */
    override val containerSubtitle: String? get() = sharingAlbumTitle

    @Deprecated(message = "To be compatible with LP")
    override fun setTrackTitle(value: String?) {
        // The qualifier calls LegacyTrack's implementation by name; title is a val, so this class
        // stores no new value itself.
        super<LegacyTrack>.setTrackTitle(value)
    }

    /**
     * Wraps this single track in a one-item list typed as TRACK.
     */
    fun toMediaContainer() = MediaContainer(listOf(this), QueueItemType.TRACK, false, false)

    companion object {
        // A fixed id keeps serialized tracks readable after recompiling, as long as the value
        // stays 1L.
        private const val serialVersionUID = 1L
    }
}
