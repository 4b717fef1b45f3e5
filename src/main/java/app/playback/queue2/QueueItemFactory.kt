/*
 * Turns a history record into a catalog Track for the queue. The caller supplies the offline state
 * and access level, because the history record carries neither.
 */
package app.playback.queue2

import app.catalog.Track
import app.history.HistoryTrack
import queue.QueueItem
import app.util5.DateFormatter
import app.util5.SupportStatus

fun create(
    historyTrack: HistoryTrack,
    isOffline: Boolean,
    accessLevel: QueueItem.AccessLevel
): QueueItem {
    // A venue name selects the short date format, and a missing or blank one selects the long
    // format; no venue text goes into the subtitle here.
    val subtitle = when {
        !historyTrack.venueName.isNullOrBlank() -> DateFormatter.formatShort(historyTrack.performanceDate)
        else -> DateFormatter.formatLong(historyTrack.performanceDate)
    }

    // Fields the history record lacks are fixed: no quid, show name or container URL, not
    // downloaded, and support status Unknown.
    return Track(
        id = historyTrack.trackId,
        quid = null,
        containerId = historyTrack.containerId,
        title = historyTrack.title,
        label = historyTrack.label,
        artistName = historyTrack.artistName,
        artistId = historyTrack.artistId,
        publishDate = historyTrack.publishDate,
        performanceDate = historyTrack.performanceDate,
        imageUrl = historyTrack.imageUrl,
        showName = null,
        venueName = historyTrack.venueName,
        venueCity = historyTrack.venueCity,
        venueState = historyTrack.venueState,
        albumTitle = historyTrack.containerTitle,
        containerTitle = historyTrack.containerTitle,
        subtitle = subtitle,
        durationSeconds = historyTrack.durationSeconds,
        containerUrl = null,
        isOffline = isOffline,
        isDownloaded = false,
        isAvailableForSubs = historyTrack.isAvailableForSubscribers,
        supportStatus = SupportStatus.Unknown,
        accessLevel = accessLevel,
        itemId = historyTrack.itemId
    )
}
