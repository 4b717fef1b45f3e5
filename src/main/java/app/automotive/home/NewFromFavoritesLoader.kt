/*
 * Serves the "NEW_FROM_FAVORITES" category by fetching page 0 of the BriteNia feed and mapping
 * each entry to a PlaybackItem tagged with one section title.
 */
package app.automotive.home

import automotive.CategoryRepository
import automotive2.trackToMediaItem
import app.britenia.api.BriteNiaService
import app.media.items.PlaybackItem
import request.getOrNull

class NewFromFavoritesLoader(
    private val repository: BriteNiaService
) : CategoryRepository {

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId == "NEW_FROM_FAVORITES"

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        val response = repository.fetchBriteNia(page = 0, pageSize = PAGE_SIZE)
        val page = response.getOrNull()
        // A failed response or absent itemList gives an empty list, and take(PAGE_SIZE) caps the
        // output at 20 even if the service returns more.
        return page?.itemList
            ?.map { it.trackToMediaItem(SECTION_TITLE) }
            ?.take(PAGE_SIZE)
            .orEmpty()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val SECTION_TITLE = "automotive - home - new from followed artists"
    }
}
