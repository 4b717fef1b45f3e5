/*
 * Serves the "RECENTLY_ADDED" category by requesting the newest audio releases from the media
 * service and mapping each one to a PlaybackItem under one section title.
 */
package app.automotive.home

import automotive2.trackToMediaItem
import automotive.CategoryRepository
import app.media.items.PlaybackItem
import media.MediaService as ReleaseRepository
import releasetype.ReleaseArtistIds
import request.getOrNull

class RecentlyAddedLoader(
    private val repository: ReleaseRepository
) : CategoryRepository {

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId == "RECENTLY_ADDED"

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        // Only one request is made, from offset 0 with limit PAGE_SIZE (15), and no further pages
        // are loaded.
        val response = repository.getRecentReleases(
            contentType = ReleaseArtistIds.AUDIO,
            offset = 0,
            limit = PAGE_SIZE
        )
        val page = response.getOrNull()
        // A failed response or missing itemList yields an empty list.
        return page?.itemList?.map { it.trackToMediaItem(SECTION_TITLE) }.orEmpty()
    }

    companion object {
        private const val PAGE_SIZE = 15
        private const val SECTION_TITLE = "automotive - home - recently added"
    }
}
