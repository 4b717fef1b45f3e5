/*
 * Serves the "continue listening" category from cached recently played tracks, converting each one
 * to a media item and returning at most PAGE_SIZE (20).
 */
package app.automotive.home

import app.recentlyplayed.data.RecentlyPlayedRepository
import automotive.CategoryRepository
import automotive2.trackToMediaItem
import app.media.items.PlaybackItem

class ContinueListeningLoader(
    private val repository: RecentlyPlayedRepository
) : CategoryRepository {

    companion object {
        private const val CONTAINER_TITLE = "automotive - home - continue listening"
        private const val PAGE_SIZE = 20
    }

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        // Every cached entry is converted before take runs, so 30 cached tracks are all mapped but
        // only the first 20 are returned.
        return repository.getCachedRecentlyPlayed()
            .map { trackToMediaItem(it, CONTAINER_TITLE) }.take(PAGE_SIZE)
    }

    override fun isCategoryAllowed(categoryId: String): Boolean {
        return categoryId == "CONTINUE_LISTENING"
    }
}
