/*
 * Shows a catalog item whose title, subtitle and date label depend on whether it is an album:
 * albums show album title, artist and a long date; other items show artist, venue details and a
 * short date.
 */
package app.catalog

import java.util.Date

import app.stash2.StashApiItem
import app.util5.DateFormatter
import app.util5.DurationFormatter

class ContainerItem(
    item: StashApiItem,
    date: Date?
) : BaseCatalogItem(item, date) {

    /**
     * Joins venue name, city and state through DurationFormatter; only used as the subtitle for
     * items that are not albums.
     */
    private fun formatContainerDetails(): String {
        return DurationFormatter.format(
            source.venueName,
            source.venueCity,
            source.venueState
        )
    }

    override val subtitle: String?
        get() = if (isAlbum) source.artistName else formatContainerDetails()

    override val title: String?
        get() = if (isAlbum) source.albumTitle else source.artistName

    override val displayLabel: String?
        get() = if (isAlbum) DateFormatter.formatLong(date) else DateFormatter.formatShort(date)
}
