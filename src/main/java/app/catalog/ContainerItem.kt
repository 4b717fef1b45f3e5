package app.catalog

import java.util.Date

import app.stash2.StashApiItem
import app.util5.DateFormatter
import app.util5.DurationFormatter

class ContainerItem(
    item: StashApiItem,
    date: Date
) : BaseCatalogItem(item, date) {

    private fun formatContainerDetails(): String {
        return DurationFormatter.format(
            source.venueName,
            source.venueCity,
            source.venueState
        )
    }

    override fun getSubtitle(): String? {
        return if (isAlbum()) source.artist else formatContainerDetails()
    }

    /**
     * Album entries show the album as title and the artist as subtitle. Other entries show the
     * artist as title and venue details as subtitle.
     */
    override fun getTitle(): String? {
        return if (isAlbum()) source.album else source.artist
    }

    override fun getDisplayLabel(): String? {
        return if (isAlbum()) DateFormatter.formatLong(date) else DateFormatter.formatShort(date)
    }
}
