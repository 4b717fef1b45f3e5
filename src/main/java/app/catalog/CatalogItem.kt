/*
 * Read-only contract for catalog entries. BaseCatalogItem answers most of it from a StashApiItem,
 * and subclasses add the rest.
 */
package app.catalog

import java.util.Date

interface CatalogItem {
	val isAlbum: Boolean

	val isEnabled: Boolean

	val artistName: String?

	val itemId: String?

	val releaseLabel: String?

	val imageUrl: String?

	val previewUrl: String?

	val containerTitle: String?

	val title: String?

	val displayLabel: String?

	val subtitle: String?

	val date: Date?
}
