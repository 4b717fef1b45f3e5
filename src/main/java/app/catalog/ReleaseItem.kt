/*
 * A ContentItem for releases that always reports itself as not being a show.
 */
package app.catalog

import java.util.Date

/**
 * Passes its values to ContentItem in the same order, with an empty string inserted as the fourth
 * argument.
 */
class ReleaseItem(id: String,
				  pageUrl: String?,
				  imageUrl: String,
				  title: String,
				  prevId: String?,
				  nextId: String?,
				  info: String?,
				  altInfo: String?,
				  date: Date?,
				  artist: String?,
				  isPreorder: Boolean,
				  releasedYear: String?) :
	ContentItem(id,
	pageUrl,
	imageUrl,
	"",
	title,
	prevId,
	nextId,
	info,
	altInfo,
	date,
	artist,
	isPreorder,
	releasedYear) {
	/**
	 * True if this is a show
	 *
	 * @return True if show
	 */
	override fun isShow(): Boolean = false
}
