/*
 * Maps each LibraryItem subtype to its row type. Because LibraryItem is sealed, every new subtype
 * needs a branch here.
 */
package app.library.item

inline fun itemTypeOf(data: LibraryItem): LibraryItemType = when (data) {
    is NavigationTileData -> LibraryItemType.NavigationTile
    is MyLivestreamsData -> LibraryItemType.MyLivestreams
    is HeaderData -> LibraryItemType.Header
    is SpaceData -> LibraryItemType.Space
}
