package data.paging

import telbetra.TelbeTraArtistData

/**
 * A paged data source
 */
interface PageSource {
    /**
     * The index of the current page
     */
    var pageIndex: Int

    /**
     * The size of the loaded page
     */
    val pageSize: Int

    /**
     * The items that have been loaded from the source (so far)
     */
    val items: List<TelbeTraArtistData>

    /**
     * `true` if the source has more data available; `false` otherwise
     */
    val hasMore: Boolean

    /**
     * The saved items for this page
     */
    val savedItems: List<TelbeTraArtistData>?

    /**
     * Loads in the next page of items if applicable
     *
     * @return The items that were loaded from the source or `null` if no more items were loaded
     * from the source (meaning it is exhausted)
     */
    suspend fun loadMore(): List<TelbeTraArtistData>?
}
