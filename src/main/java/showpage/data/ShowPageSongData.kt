package showpage.data

import e70.ArtistItem

/**
 * Plain class compared by identity; second is null for single-item rows.
 */
class ShowPageSongData(
    val isHeader: Boolean,
    val first: ArtistItem,
    val second: ArtistItem?
) : Item
