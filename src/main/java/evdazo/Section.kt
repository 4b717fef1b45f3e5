package evdazo

import browse.artists.BrowseItemType

/**
 * One row of the artist browser list: a letter header, a spacer or an artist.
 */
sealed class Section {
    /** The row kind, which picks the row's view holder. */
    val type: BrowseItemType
        get() = when (this) {
            is EvdaZoHeaderData -> BrowseItemType.Header
            is ArtistSection -> BrowseItemType.Artist
            is EvdaZoSpaceData -> BrowseItemType.Space
        }
}
