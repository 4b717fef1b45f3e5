/*
 * Fills the shows-and-albums library category. It makes one request to the library service for
 * favorites and turns each item into a playback item labelled with a fixed title.
 */
package app.automotive.library

import api.library.LibraryService
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import automotive2.trackToMediaItem
import request.getOrNull

class FavoriteReleasesLoader(
    private val repository: LibraryService
): CategoryRepository {
    /**
     * Only the first page of 20 favorites is asked for. If the result or its item list is null,
     * the chain returns an empty list.
     */
    override suspend fun loadChildren(category: String): List<PlaybackItem> =
        repository.getFavoriteShows(PAGE_SIZE, 0)
            .getOrNull()
            ?.itemList
            ?.map { it.trackToMediaItem(TITLE) }
            ?: emptyList()

    override fun isCategoryAllowed(category: String): Boolean =
        category == "SHOWS_AND_ALBUMS"

    companion object {
        private const val TITLE = "automotive - my library - shows & albums"
        private const val PAGE_SIZE = 20
    }
}
