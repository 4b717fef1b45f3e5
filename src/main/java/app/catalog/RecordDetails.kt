/*
 * Full detail of one show or album, with its tracks, venue, notes, reviews, recommendations and
 * products. Its constructor passes info as both info and altInfo, and its stored album flag
 * overrides the kind checks of both parents. Display properties derive titles, info text and total
 * duration from these fields. toMediaContainer hands the current tracks and offline state to the
 * player.
 */
package app.catalog

import app.catalog2.Product
import app.media.metadata.EventItem
import queue.QueueItemType
import app.util5.DurationFormatter
import net.bravatec.livephish.player.MediaContainer
import java.util.Date

class RecordDetails(
    override val id: String,
    pageUrl: String?,
    imageUrl: String?,
    videoPreviewUrl: String?,
    title: String?,
    prevId: String?,
    nextId: String?,
    info: String?,
    date: Date?,
    artist: String?,
    isPreorder: Boolean,
    var tracks: List<Track>,
    startDate: Date?,
    endDate: Date?,
    venueName: String?,
    venueCity: String?,
    venueState: String?,
    val notes: List<String>?,
    picUrls: List<String>?,
    val reviews: List<Review>?,
    val recommendations: List<ContentItem>?,
    override val artistId: String?,
    val products: List<Product>?,
    override val isInSubscriptionProgram: Boolean,
    val hasSvod: Boolean,
    releasedYear: String?,
    isAlbum: Boolean,
    val comingSoonStartDate: Date?,
    var isOffline: Boolean,
    val dateCreated: String?,
    val isFreeAudioLivestream: Boolean,
    val isFreeAudioLivestreamLive: Boolean,
    val skuId: String?
) : ScheduledContentItem(
    id,
    pageUrl,
    imageUrl,
    videoPreviewUrl,
    title,
    prevId,
    nextId,
    info,
    info,
    date,
    artist,
    isPreorder,
    startDate,
    endDate,
    venueName,
    venueCity,
    venueState,
    releasedYear
), EventItem, FragmentComponentImpl {
    /**
     * Fixed at construction. isAlbum reads it and isShow negates it, which replaces the parent's
     * constant true.
     */
    private val album: Boolean = isAlbum

    var isSelected = false

    override val containerTitle: String
        get() = title.orEmpty()

    override fun isAlbum(): Boolean = album

    val displayTitle: String
        get() = if (isShow()) {
            // Joins only the non-null venue parts, so a missing state simply drops out.
            DurationFormatter.join(listOfNotNull(venueName, venueCity, venueState))
        } else {
            title.orEmpty()
        }

    override val duration: Int
        get() {
            var duration = 0
            // Sums the per-track durations, so an empty track list gives 0.
            for (i in tracks.indices) {
                val track = tracks[i]
                duration += track.duration
            }
            return duration
        }

    override val eventDate: Date?
        get() = date

    override fun isShow(): Boolean = !isAlbum()

    /**
     * False when products is null or empty. True if any product is flagged is360RealityAudio.
     */
    val hasPurchasableProduct: Boolean
        get() = products?.any { it.is360RealityAudio } == true

    val hasAvailableProduct: Boolean
        get() = products?.any { it.isMqa } == true

    val hasComingSoonStartDate: Boolean
        get() = comingSoonStartDate != null

    override val itemUrl: String?
        get() = null

    val displayInfo: String
        get() {
            if (!info.isNullOrBlank()) {
                return info
            }
            if (!altInfo.isNullOrBlank()) {
                return altInfo
            }
            // Last fallback, for albums only: releasedYear "1999" and title "Live Set" give "1999,
            // Live Set". Otherwise the result is empty.
            return if (isAlbum() && !releasedYear.orEmpty().isBlank() && containerTitle.isNotBlank()) {
                "$releasedYear, $containerTitle"
            } else {
                ""
            }
        }

    /**
     * Reads tracks and isOffline at call time, since both are mutable. The queue type follows
     * isAlbum, and shuffle defaults to false.
     */
    fun toMediaContainer(shuffle: Boolean = false): MediaContainer {
        return MediaContainer(
            tracks,
            if (isAlbum()) QueueItemType.ALBUM else QueueItemType.SHOW,
            shuffle,
            isOffline,
            id
        )
    }

    override val artistName: String?
        get() = artist
}
