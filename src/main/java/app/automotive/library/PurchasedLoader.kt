/*
 * Fills the purchased category. It asks the stash service for up to 100 bought shows and albums,
 * newest purchase first, and maps each one's release to a playback item.
 */
package app.automotive.library

import app.media.items.PlaybackItem
import app.stash.StashItemsParams
import app.stash.StashService
import automotive.CategoryRepository
import automotive2.trackToMediaItem
import request.getOrNull

class PurchasedLoader(
    private val repository: StashService
) : CategoryRepository {
    /**
     * Only the first page, at offset 0, is fetched. A null result gives an empty list.
     */
    override suspend fun loadChildren(category: String): List<PlaybackItem> =
        repository.purchasedShowAndAlbums(
            sorting = StashItemsParams.SortOrder.PurchaseDateDesc,
            limit = PAGE_SIZE,
            offset = 0,
        )
            .getOrNull()
            ?.map { it.product.release.trackToMediaItem(TITLE) }
            ?: emptyList()

    override fun isCategoryAllowed(category: String): Boolean =
        category == "PURCHASED"

    companion object {
        private const val PAGE_SIZE = 100
        private const val TITLE = "automotive - my library - purchased"
    }
}
