/*
 * Song row item with a required first artist and an optional second.
 */
package showpage.data

import items.ArtistItem

class ShowPageSongData(
    val isHeader: Boolean,
    val first: ArtistItem,
    val second: ArtistItem?
) : Item
