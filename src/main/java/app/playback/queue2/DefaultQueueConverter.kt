/*
 * Converts between stored queue rows and ExoPlayer media items. prepareTracks turns QueueTrack
 * rows into MediaItems: it asks the availability checker once for the whole batch which tracks are
 * offline, and it works out an access level for each track. resolveTrack goes the other way,
 * reading the same metadata fields back into a QueueTrack. The two directions must stay in step,
 * because a field written in buildMediaItem but not read in resolveTrack, such as the show name,
 * is not carried back. Durations are seconds in QueueTrack and milliseconds in metadata.
 */
package app.playback.queue2

import androidx.core.net.toUri
import app.db.queue.QueueTrack
import app.offline.AvailabilityChecker
import purchase.PurchaseChecker
import queue.QueueItem
import queue.QueueItemType
import app.playback.util.withUuid
import app.playback3.*
import app.queue2.TrackRepository
import subscription.SubscriptionProvider
import app.util5.DateFormatter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

class DefaultQueueConverter(
    private val purchaseChecker: PurchaseChecker,
    private val userSession: SubscriptionProvider,
    private val availabilityChecker: AvailabilityChecker
) : TrackRepository {

    /**
     * Order decides the level: a purchased container wins over a subscription, so a subscribed
     * user playing a bought album gets Purchased, and anything else is Free.
     */
    private fun resolvePurchaseSource(queueTrack: QueueTrack): QueueItem.AccessLevel = when {
        purchaseChecker.isPurchased(queueTrack.containerId) -> QueueItem.AccessLevel.Purchased
        userSession.subscription.isUserSubscribed -> QueueItem.AccessLevel.Subscription
        else -> QueueItem.AccessLevel.Free
    }

    /**
     * With no venue, the subtitle is the container title or empty. With a venue, it joins the
     * short date, venue, city and state with commas and drops nulls and blank parts, so venue
     * "Hall", city "Austin" and a null state give "<short date>, Hall, Austin".
     */
    private fun resolveSubtitle(queueTrack: QueueTrack): String =
        if (queueTrack.venueName.isNullOrBlank()) {
            queueTrack.containerTitle.orEmpty()
        } else {
            listOfNotNull(
                DateFormatter.formatShort(queueTrack.performanceDate),
                queueTrack.venueName,
                queueTrack.venueCity,
                queueTrack.venueState
            ).filter { it.isNotBlank() }
                .joinToString(", ")
        }

    private fun buildMediaItem(
        queueTrack: QueueTrack,
        isOffline: Boolean,
        accessLevel: QueueItem.AccessLevel
    ): MediaItem {
        // Standard fields go on the builder, and the app-specific fields after build() are
        // extension setters chained on the built metadata. The container type is read by ordinal,
        // so containerTypeOrdinal must be a valid QueueItemType index or values() throws. Duration
        // is stored in milliseconds: 245 s becomes 245000.
        val mediaMetadata: MediaMetadata = MediaMetadata.Builder()
            .setTitle(queueTrack.title)
            .setDisplayTitle(queueTrack.title)
            .setSubtitle(queueTrack.subtitle)
            .setDescription(queueTrack.description)
            .setArtist(queueTrack.artistName)
            .setArtworkUri(queueTrack.artworkUrl.toUri())
            .setAlbumTitle(queueTrack.containerTitle)
            .build()
            .setItemId(queueTrack.itemId)
            .setArtistId(queueTrack.artistId)
            .setDuration(queueTrack.durationSeconds * 1000L)
            .setContainerId(queueTrack.containerId)
            .setContainerTitle(queueTrack.containerTitle)
            .setPlaylistId(queueTrack.playlistId)
            .setShowName(resolveSubtitle(queueTrack))
            .setTrackLabel(queueTrack.label)
            .setVenueName(queueTrack.venueName)
            .setVenueCity(queueTrack.venueCity)
            .setVenueState(queueTrack.venueState)
            .setContainerType(QueueItemType.values()[queueTrack.containerTypeOrdinal])
            .setPerformanceDate(queueTrack.performanceDate)
            .setDateCreated(queueTrack.publishDate)
            .setBusinessModel(accessLevel)
            .setOffline(isOffline)
            .setAvailableForSubs(queueTrack.isAvailableForSubscribers)
            .setPath(queueTrack.path)
            .setAddedVia(queueTrack.addedVia)
            .setShowUrl(null)
            .setSetNumber(null)
            .setSharingTitle(null)

        // The media id is the track id, and withUuid receives the track's original queue position
        // as text.
        return MediaItem
            .Builder()
            .setMediaId(queueTrack.trackId)
            .setMediaMetadata(mediaMetadata)
            .build()
            .withUuid(queueTrack.originalIndex.toString())
    }

    override suspend fun prepareTracks(queueTracks: List<QueueTrack>): List<MediaItem> {
        // One lookup covers all ids, then each track gets a membership test, rather than a query
        // per track.
        val availableTrackIds = availabilityChecker.getOfflineTracks(queueTracks.map { it.trackId })

        return queueTracks.map { queueTrack ->
            buildMediaItem(
                queueTrack = queueTrack,
                isOffline = availableTrackIds.contains(queueTrack.trackId),
                accessLevel = resolvePurchaseSource(queueTrack)
            )
        }
    }

    override suspend fun resolveTrack(
        mediaItem: MediaItem,
        originalIndex: Int,
        exposedIndex: Int,
        userId: String
    ): QueueTrack {
        val mediaMetadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId

        // Nullable metadata text falls back to empty strings, and the indices and userId come from
        // the caller, not from the media item. Integer division cuts the duration back to whole
        // seconds, so 245999 ms gives 245.
        return QueueTrack(
            id = 0L,
            trackId = mediaId,
            itemId = mediaMetadata.getItemId(),
            containerId = mediaMetadata.getContainerId(),
            playlistId = mediaMetadata.getPlaylistId(),
            containerTypeOrdinal = mediaMetadata.getContainerType().ordinal,
            label = mediaMetadata.getTrackLabel() ?: "",
            isAvailableForSubscribers = mediaMetadata.isAvailableForSubs(),
            title = mediaMetadata.title?.toString()
                ?: mediaMetadata.displayTitle?.toString()
                ?: "",
            subtitle = mediaMetadata.subtitle?.toString() ?: "",
            description = mediaMetadata.description?.toString() ?: "",
            artworkUrl = mediaMetadata.artworkUri?.toString() ?: "",
            durationSeconds = (mediaMetadata.getDuration() / 1000).toInt(),
            publishDate = mediaMetadata.getDateCreated(),
            containerTitle = mediaMetadata.getContainerTitle() ?: "",
            venueName = mediaMetadata.getVenueName(),
            venueCity = mediaMetadata.getVenueCity(),
            venueState = mediaMetadata.getVenueState(),
            performanceDate = mediaMetadata.getPerformanceDate(),
            artistId = mediaMetadata.getArtistId(),
            artistName = mediaMetadata.artist?.toString() ?: "",
            path = mediaMetadata.getPath(),
            addedVia = mediaMetadata.getAddedVia(),
            originalIndex = originalIndex,
            exposedIndex = exposedIndex,
            userId = userId
        )
    }
}
