/*
 * Collects method names in the "catalog." namespace, of the kind CatalogApi sends as its method
 * query value; each is private to this object.
 */
package catalog

object CatalogKeys {
    private const val featuredMain = "catalog.featuredMain"
    private const val container = "catalog.container"
    private const val artistsSvod = "catalog.artists.svod"
    private const val artists = "catalog.artists"
    private const val showYearCatalog = "catalog.showYearCatalog"
    private const val songCatalog = "catalog.songCatalog"
    private const val containersAll = "catalog.containersAll"
}
