/*
 * Fills the my-playlists category. It asks for subscriptions with true as the flag, sorts them
 * newest first by creation date, and builds each into a playlist model.
 */
package app.automotive.library

import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.catalog.buildPlaylistModel
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import request.getOrNull

class PlaylistsLoader(
    private val repository: UserDataApi
) : CategoryRepository {
    override suspend fun loadChildren(category: String): List<PlaybackItem> =
        repository.getSubscriptions(true)
            .getOrNull()
            ?.sortedWith(DescendingComparator())
            ?.map { it.buildPlaylistModel(TITLE)
        } ?: emptyList()

    override fun isCategoryAllowed(category: String): Boolean =
        category == "MY_PLAYLISTS"


    /**
     * Swapping the arguments to compareValues gives descending order. For dates 5 and 9, comparing
     * 5 with 9 returns positive, so 9 sorts first. Any null date sorts last.
     */
    private class DescendingComparator : Comparator<DownloadableMedia> {
        override fun compare(s: DownloadableMedia, t: DownloadableMedia): Int =
            compareValues(t.createDate, s.createDate)
    }

    companion object {
        private const val TITLE = "automotive - my library - my playlists"
    }
}
