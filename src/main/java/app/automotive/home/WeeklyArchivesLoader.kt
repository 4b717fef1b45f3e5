/*
 * Serves the "WEEKLY_ARCHIVES" category by fetching the featured containers and turning each one
 * into a PlaybackItem through containerToMediaItem, all under one section title.
 */
package app.automotive.home

import automotive.CategoryRepository
import automotive2.containerToMediaItem
import app.api2.ContainerApi
import app.media.items.PlaybackItem
import request.getOrNull

class WeeklyArchivesLoader(
    private val repository: ContainerApi
) : CategoryRepository {

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId == "WEEKLY_ARCHIVES"

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        val response = repository.getFeaturedContainers()
        val list = response.getOrNull()
        // A failed response gives an empty list, and the list is not truncated.
        return list?.map { containerToMediaItem(it, SECTION_TITLE) } ?: emptyList()
    }

    companion object {
        private const val SECTION_TITLE = "automotive - home - weekly archives"
    }
}
