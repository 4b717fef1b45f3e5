/*
 * Presents a StashApiItem as a catalog entry. Its label is the album title when the source has
 * one; otherwise it is a line built from the item's date and the venue's city and state.
 */
package app.catalog

import app.stash2.StashApiItem
import app.util5.DateFormatter
import app.util5.DurationFormatter
import java.util.Date

class AlbumDetailItem(item: StashApiItem, date: Date?) : BaseCatalogItem(item, date) {
	private fun buildDateLabel(): String {
		val dateStr = DateFormatter.format(this.date, "MM/dd/yy")
		// The "MM/dd/yy" date string, venue city and venue state go to joinParts together, which
		// builds the label.
		return DurationFormatter.joinParts(dateStr, this.source.venueCity, this.source.venueState)
	}

	/**
	 * @return album name or show date
	 */
	override val displayLabel: String? get() = if (isAlbum) albumName else buildDateLabel()

	/**
	 * @return track name
	 */
	override val title: String? get() = source.trackTitle

	/**
	 * @return album name
	 */
	private val albumName: String?
		get() = source.albumTitle

	/**
	 * @return artist name
	 */
	override val subtitle: String? get() = source.artistName
}
