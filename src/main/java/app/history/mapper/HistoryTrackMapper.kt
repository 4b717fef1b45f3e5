package app.history.mapper

import app.catalog.Track
import app.history.HistoryTrack
import app.util5.SupportStatus
import queue.QueueItem

/**
 * A played track from the history table as a catalog Track, for the queue's history rows. The
 * history row keeps no stream kind or Sony 360 flag, so those stay false / Unknown.
 */
fun HistoryTrack.toTrack(isOffline: Boolean, businessModel: QueueItem.AccessLevel): Track = Track(
    id = trackId,
    playlistTrackId = null,
    containerId = containerId,
    title = title,
    label = label,
    artistName = artistName,
    artistId = artistId,
    dateCreated = publishDate,
    performanceDate = performanceDate,
    imageUrl = artworkUrl,
    showUrl = null,
    venueName = venueName,
    venueCity = venueCity,
    venueState = venueState,
    containerTitle = containerTitle,
    sharingAlbumTitle = null,
    description = null,
    duration = durationSeconds,
    setNumber = null,
    isOffline = isOffline,
    isHls = false,
    isAvailableForSubscribers = isAvailableForSubscribers,
    sony360ProductAvailability = SupportStatus.Unknown,
    businessModel = businessModel,
    itemId = itemId,
)
