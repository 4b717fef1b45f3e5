/*
 * Serves the "most popular" category by fetching containers from the pass service and turning each
 * into a browsable item, capped at PAGE_SIZE.
 */
package app.automotive.home

import automotive.CategoryRepository
import automotive2.toBrowsableItem
import pass.service.PassService
import request.getOrNull
import app.media.items.PlaybackItem

class MostPopularLoader(
    private val service: PassService
) : CategoryRepository {

    companion object {
        private const val CONTAINER_TITLE = "automotive - home - most popular"
        private const val PAGE_SIZE = 20
    }

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        // Any null step, such as a failed request or a missing item list, falls back to an empty
        // list. The literal 20 passed here is separate from PAGE_SIZE.
        return service.fetchContainersByType(20, false)
            .getOrNull()
            ?.itemList
            ?.map { it.toBrowsableItem(CONTAINER_TITLE) }
            ?.take(PAGE_SIZE) ?: emptyList()
    }

    override fun isCategoryAllowed(categoryId: String): Boolean {
        return categoryId == "MOST_POPULAR"
    }
}
