package app.catalog

import app.stash2.StashApiItem
import app.model.StashShow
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
    // Entries with an album title are dated by release date. All others are treated as shows and
    // dated by performance date.
    return if (source.hasAlbumTitle()) createAlbumItem(source) else createShowItem(source)
}

private fun createTrackItem(source: StashApiItem): AlbumDetailItem {
    return AlbumDetailItem(source, source.effectiveDate)
}

/**
 * Only "container" and "track" map to list items. Any other permission type yields null.
 */
fun StashApiItem.toListItem(): CatalogItem? {
    return when (permissionType) {
        "container" -> createContainerItem(this)
        "track" -> createTrackItem(this)
        else -> null
    }
}

fun StashShow.toShowItem(): LiveStreamEvent {
    val start = startDate
    val end = endDate
    // Arguments are positional, so their order must match the LiveStreamEvent constructor.
    // containerId, start and end are each passed twice.
    return LiveStreamEvent(
        id,
        type.id.toString(),
        title,
        artistName,
        containerId,
        null,
        DateFormatter.formatTime(time),
        containerId,
        start,
        end,
        venueName,
        venueCity,
        venueState,
        hd,
        url,
        label,
        timeZone,
        permissionType,
        start,
        end,
        ticketUrl,
        false,
        available,
        false,
        null,
        null,
        false,
        null, false, null, null, null
    )
}
