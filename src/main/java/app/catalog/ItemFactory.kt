/*
 * Turns stash API records into list items. toListItem chooses by permissionType: containers become
 * ContainerItem, tracks become AlbumDetailItem, and any other type gives null. A container with an
 * album title is dated by its release date; otherwise it is dated by its performance date.
 * toShowItem maps a StashShow onto a LiveStreamEvent and fills every webcast-only flag with fixed
 * defaults.
 */
package app.catalog

import app.stash2.StashApiItem
import app.stash2.StashContainer as StashShow
import app.util5.DateFormatter

private fun createAlbumItem(source: StashApiItem): ContainerItem {
    return ContainerItem(source, source.parseAlbumReleaseDate())
}

private fun createShowItem(source: StashApiItem): ContainerItem {
    return ContainerItem(source, source.parsePerformanceDate())
}

// List-Item Creation Logic
// =====================================================================================================================

private fun createContainerItem(source: StashApiItem): ContainerItem {
    // The album title alone decides the kind, so a record that has one is always dated by its
    // release date.
    return if (source.hasAlbumTitle()) createAlbumItem(source) else createShowItem(source)
}

private fun createTrackItem(source: StashApiItem): AlbumDetailItem {
    return AlbumDetailItem(source, source.getEffectiveDate())
}

fun StashApiItem.toListItem(): CatalogItem? {
    // Matching is exact and case-sensitive, so "Container" yields null; callers must drop null
    // results.
    return when (permissionType) {
        "container" -> createContainerItem(this)
        "track" -> createTrackItem(this)
        else -> null
    }
}

fun StashShow.toShowItem(): LiveStreamEvent {
    // Start and end are read once, so the event window and the webcast window get the same values.
    val start = startDate
    val end = endDate
    // The purchase window is both the event's dates and the webcast's; an entry no longer
    // available counts as expired.
    return LiveStreamEvent(
        id = id,
        skuId = type.id.toString(),
        imageUrl = url.orEmpty(),
        title = title,
        info = label,
        dateCreated = null,
        date = time,
        artistName = artistName,
        startDate = start,
        endDate = end,
        venueName = venueName,
        venueCity = venueCity,
        venueState = venueState,
        timeZone = timeZone,
        minutesLeft = 0,
        isHd = hd,
        isExpired = !available,
        isVOD = false,
        webcastEventStart = start,
        webcastEventEnd = end,
        status = status,
        isSubscriptionStreamOnly = false,
        isAudioOnly = false,
        isFreeWebcast = false,
        containerInfo = DateFormatter.formatTime(time),
        artistId = null,
        isUpcomingWebcastLive = false,
        productFormats = null,
        isComingSoon = false,
        comingSoonStartDate = null,
        freeWebcastNotes = null,
        saleEndDate = null
    )
}
