/*
 * Artist row item; its equality includes isSelected, which can change.
 */
package telbetra

import app.artist3.ArtistItem

data class TelbeTraArtistData(val artist: ArtistItem, var isSelected: Boolean = false) : TelbeTraItem()
