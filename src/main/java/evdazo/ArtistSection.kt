package evdazo

import app.artist3.ArtistItem

/**
 * A list row that shows one artist.
 */
data class ArtistSection(val item: ArtistItem) : Section()
