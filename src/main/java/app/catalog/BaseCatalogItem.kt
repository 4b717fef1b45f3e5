/*
 * Fills most CatalogItem properties by reading fields of the mutable source item on each access.
 * Subclasses still supply title, displayLabel and subtitle.
 */
package app.catalog

import app.stash2.StashApiItem
import java.util.Date

abstract class BaseCatalogItem(var source: StashApiItem, override var date: Date?) :
	CatalogItem {
	override val artistName: String?
		get() = source.containerID

	override val itemId: String?
		get() = source.trackLabel

	override val releaseLabel: String?
		get() = source.apiContainerCall

	override val previewUrl: String?
		get() = source.artistName

	override val containerTitle: String?
		get() = source.showTitle

	override val imageUrl: String?
		get() = source.coverImage

	/**
	 * Any non-null albumTitle, even a blank one, makes the item count as an album.
	 */
	override val isAlbum: Boolean
		get() = source.albumTitle != null

	override val isEnabled: Boolean
		get() = source.stashInclude
}
