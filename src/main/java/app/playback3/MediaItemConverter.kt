/*
 * Converts catalog queue items into ExoPlayer MediaItems and reads them back. createFromContainer
 * drops tracks whose album the RenmeFen check reports as locked, then builds each remaining track
 * with createFromMedia. That method picks an access level, fills the standard MediaMetadata fields
 * plus the app's own values through the chained set calls, and attaches one shared live
 * configuration. toTrackInfo and toPlaybackEvent read those stored values back into RadioMetadata
 * and Track, so a value must be set in createFromMedia for either reverse conversion to see it.
 */
package app.playback3

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import app.catalog.RadioMetadata
import app.catalog.Track
import app.catalog.buildContainerTitle
import renmefen.RenmeFenProvider
import app.util5.DateFormatter
import net.bravatec.livephish.player.MediaContainer
import purchase.PurchaseChecker
import queue.QueueItem
import queue.QueueItemType
import subscription.SubscriptionProvider
import java.util.Date

open class MediaItemConverter(
    private val purchaseChecker: PurchaseChecker,
    private val subscriptionProvider: SubscriptionProvider,
    metadataProvider: RenmeFenProvider
) {

    companion object {

        /**
         * Shared by every item built here; asks the player for a live offset target of 35 seconds.
         */
        private val DEFAULT_HTTP_OPTIONS = MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(35_000L)
            .build()
    }

    private val metadataProvider = metadataProvider

    /**
     * A getter, so each access asks the provider again instead of keeping one instance.
     */
    private val renmeFen get() = metadataProvider.getRenmeFen()

    /**
     * Evaluated on every access, so the subscription state at conversion time decides the fallback
     * access level.
     */
    private val isSubscriptionActive: Boolean get() = subscriptionProvider.subscription.isUserSubscribed

    fun createFromContainer(
        container: MediaContainer,
        purchasedTracks: List<String>?,
        path: String? = null,
        addedVia: String? = null
    ): List<MediaItem> {
        // Every track must be a Track for the lock check's cast. A track counts as offline if its
        // id is in purchasedTracks or it is already flagged offline; a null list leaves only the
        // flag. The artist goes into the album title only for albums, and the container id becomes
        // the playlist id only for playlists.
        return container.tracks
            .filter { track -> !renmeFen.checkAlbum(track as Track).isLocked() }
            .map { track ->
                createFromMedia(
                    media = track,
                    isOffline = purchasedTracks?.contains(track.id) == true || track.isOffline,
                    shouldAddArtistToAlbumTitle = container.type == QueueItemType.ALBUM,
                    accessType = container.type,
                    path = path,
                    addPlaylist = container.id.takeIf { container.type == QueueItemType.PLAYLIST },
                    addedVia = addedVia
                )
            }
    }

    fun createFromMedia(
        media: QueueItem,
        isOffline: Boolean,
        shouldAddArtistToAlbumTitle: Boolean,
        accessType: QueueItemType,
        path: String? = null,
        addPlaylist: String? = null,
        addedVia: String? = null
    ): MediaItem {
        // An access level already on the item wins. Otherwise a purchased container beats an
        // active subscription, and Free is the last resort.
        val access = media.businessModel ?: when {
            purchaseChecker.isPurchased(media.containerId) -> QueueItem.AccessLevel.Purchased
            isSubscriptionActive -> QueueItem.AccessLevel.Subscription
            else -> QueueItem.AccessLevel.Free
        }

        // Standard fields are set on the builder, and the calls after build() add the app's own
        // values. Duration is converted from seconds to milliseconds, e.g. 245 becomes 245000.
        // Items that are not Track get no sharing title and count as available to subscribers.
        val metadata = MediaMetadata.Builder()
            .setTitle(media.title)
            .setDisplayTitle(media.title)
            .setSubtitle(buildSubtitle(media))
            .setDescription(media.description)
            .setArtist(media.artistName)
            .setArtworkUri(media.imageUrl?.let { Uri.parse(it) })
            .setAlbumTitle(buildContainerSubtitle(shouldAddArtistToAlbumTitle, media))
            .build()
            .setItemId(media.itemId)
            .setArtistId(media.artistId)
            .setSetNumber(media.setNumber)
            .setDuration(media.duration * 1000L)
            .setContainerId(media.containerId)
            .setContainerTitle(media.containerTitle)
            .setSharingTitle((media as? Track)?.sharingAlbumTitle)
            .setPlaylistId(addPlaylist)
            .setShowUrl(media.showUrl)
            .setShowName(buildContainerTitle(media, shouldAddArtistToAlbumTitle))
            .setTrackLabel(media.label)
            .setVenueName(media.venueName)
            .setVenueCity(media.venueCity)
            .setVenueState(media.venueState)
            .setContainerType(accessType)
            .setPerformanceDate(itemDate(media))
            .setDateCreated(media.dateCreated)
            .setBusinessModel(access)
            .setHasSony360(media.sony360ProductAvailability)
            .setHls(media.isHls)
            .setOffline(isOffline)
            .setAvailableForSubs((media as? Track)?.isAvailable ?: true)
            .setPath(path)
            .setAddedVia(addedVia)

        // The media id is the item's id; toTrackInfo later parses it as an Int.
        return MediaItem.Builder()
            .setMediaId(media.id)
            .setMediaMetadata(metadata)
            .setLiveConfiguration(DEFAULT_HTTP_OPTIONS)
            .build()
    }

    /**
     * The container id and media id must be numeric strings, or toInt throws
     * NumberFormatException. A null artist, title or artwork URI turns into the text "null"
     * through toString.
     */
    fun toTrackInfo(mediaItem: MediaItem): RadioMetadata {
        val meta = mediaItem.mediaMetadata
        return RadioMetadata(
            meta.artist.toString(),
            meta.title.toString(),
            meta.getVenueName().orEmpty(),
            meta.getVenueCity().orEmpty(),
            meta.getVenueState().orEmpty(),
            meta.getPerformanceDate(),
            meta.getEventDetails().orEmpty(),
            meta.artworkUri.toString(),
            meta.getContainerId().toInt(),
            mediaItem.mediaId.toInt(),
            meta.getDuration(),
            meta.getTrackStartTs()
        )
    }

    /**
     * Duration goes back from milliseconds to seconds by integer division, e.g. 245999 becomes
     * 245, and playlistTrackId is always null here.
     */
    fun toPlaybackEvent(mediaItem: MediaItem): Track {
        val meta = mediaItem.mediaMetadata
        return Track(
            id = mediaItem.mediaId,
            playlistTrackId = null,
            containerId = meta.getContainerId(),
            title = meta.title.toString(),
            label = meta.getTrackLabel().toString(),
            artistName = meta.artist.toString(),
            artistId = meta.getArtistId(),
            dateCreated = meta.getDateCreated(),
            performanceDate = meta.getPerformanceDate(),
            imageUrl = meta.artworkUri.toString(),
            showUrl = meta.getShowUrl(),
            venueName = meta.getVenueName(),
            venueCity = meta.getVenueCity(),
            venueState = meta.getVenueState(),
            containerTitle = meta.getContainerTitle().toString(),
            sharingAlbumTitle = meta.getSharingTitle(),
            description = meta.description.toString(),
            duration = meta.getDuration().toInt() / 1000,
            setNumber = meta.getSetNumber().toInt(),
            isOffline = meta.isOffline(),
            isHls = meta.isHls(),
            isAvailableForSubscribers = meta.isAvailableForSubs(),
            sony360ProductAvailability = meta.getHasSony360(),
            businessModel = meta.getBusinessModel(),
            itemId = meta.getItemId()
        )
    }

    /**
     * The date stored as the performance date; open, so a subclass can supply a different one.
     */
    open fun itemDate(track: QueueItem): Date? = track.performanceDate

    /**
     * With artist A, city C and a date, the result is "A - <date with year>, C". With neither date
     * nor city, it is just A, and with only a city, it is "A, C".
     */
    private fun buildFullTitle(track: QueueItem): String? {
        val date = track.performanceDate
        val hasCity = track.venueCity?.isNotEmpty() == true
        return when {
            date == null -> if (hasCity) "${track.artistName}, ${track.venueCity}" else track.artistName
            hasCity -> "${track.artistName} - ${DateFormatter.formatDateWithYear(date)}, ${track.venueCity}"
            else -> "${track.artistName} - ${DateFormatter.formatDateWithYear(date)}"
        }
    }

    /**
     * A non-empty description gives "artist - description"; a null or empty one leaves only the
     * artist name.
     */
    private fun buildArtistSubtitle(track: QueueItem): String? = when {
        !track.description.isNullOrEmpty() -> "${track.artistName} - ${track.description}"
        else -> track.artistName
    }

    /**
     * The short date is prefixed only for albums with a performance date, e.g. "<date>,
     * Container". Otherwise the container title is used as is, possibly null.
     */
    private fun buildContainerSubtitle(apiSaysAlbum: Boolean, track: QueueItem): String? =
        if (apiSaysAlbum && track.performanceDate != null) {
            val dateStr = DateFormatter.formatDate(track.performanceDate)
            "$dateStr, ${track.containerTitle}"
        } else {
            track.containerTitle
        }

    // Without a venue name only the artist line is shown
    private fun buildSubtitle(track: QueueItem) =
        if (track.venueName.isNullOrBlank()) buildArtistSubtitle(track) else buildFullTitle(track)

}
