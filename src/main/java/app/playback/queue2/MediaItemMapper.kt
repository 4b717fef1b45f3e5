/*
 * Builds a listening-history record from a playing media item, reading the same custom metadata
 * fields that DefaultQueueConverter writes. sourceKey is stored as the user id, and the update
 * time is the wall-clock moment of the call.
 */
package app.playback.queue2

import app.history.HistoryTrack
import app.playback3.*
import com.google.android.exoplayer2.MediaItem
import queue.history.StreamInfoFactory

class MediaItemMapper : StreamInfoFactory {
    override fun create(mediaItem: MediaItem, sourceKey: String): HistoryTrack {
        val mediaMetadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId

        return HistoryTrack(
            trackId = mediaId,
            itemId = mediaMetadata.getItemId(),
            containerId = mediaMetadata.getContainerId(),
            containerTypeOrdinal = mediaMetadata.getContainerType().ordinal,
            label = mediaMetadata.getTrackLabel() ?: "",
            isAvailableForSubscribers = mediaMetadata.isAvailableForSubs(),
            title = mediaMetadata.title?.toString()
                ?: mediaMetadata.displayTitle?.toString()
                ?: "",
            artworkUrl = mediaMetadata.artworkUri?.toString() ?: "",
            durationSeconds = (mediaMetadata.getDuration() / 1000).toInt(),
            publishDate = mediaMetadata.getDateCreated(),
            containerTitle = mediaMetadata.getContainerTitle(),
            venueName = mediaMetadata.getVenueName(),
            venueCity = mediaMetadata.getVenueCity(),
            venueState = mediaMetadata.getVenueState(),
            performanceDate = mediaMetadata.getPerformanceDate(),
            artistId = mediaMetadata.getArtistId(),
            artistName = mediaMetadata.artist?.toString() ?: "",
            userId = sourceKey,
            updateTimestamp = System.currentTimeMillis()
        )
    }
}
