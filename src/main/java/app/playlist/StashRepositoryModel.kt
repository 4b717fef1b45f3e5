/*
 * Holds raw stash items alongside the shows and singles derived from them.
 */
package app.playlist

import app.catalog.CatalogItem
import app.stash2.StashApiItem

data class StashRepositoryModel(
    var allStashItems: List<StashApiItem>,
    var shows: List<CatalogItem>,
    var singles: List<CatalogItem>
) {
    fun hasStashItems(): Boolean = allStashItems.isNotEmpty()
}
