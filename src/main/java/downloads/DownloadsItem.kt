/*
 * The row kinds a downloads list can hold.
 */
package downloads

sealed class DownloadsItem {

    /**
     * Works out the type from the subclass; every subclass must be listed.
     */
    val itemType: ItemType
        get() = when (this) {
            is DownloadsHeaderData -> ItemType.Header
            is DownloadsReleasesCarouselData -> ItemType.FavoritesCarousel
            is DownloadsPlaylistData -> ItemType.Playlist
            is DownloadsSpaceData -> ItemType.Space
        }
}
