/*
 * Fills the offline playlists category. It asks for subscriptions with false as the flag and
 * builds a playlist model for each, labelled with the offline-playlists title.
 */
package app.automotive.library

import app.api2.UserDataApi
import app.catalog.buildPlaylistModel
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import request.getOrNull

class OfflinePlaylistsLoader(
    private val repository: UserDataApi
) : CategoryRepository {
    /**
     * Nothing is paged or sorted here. A null result gives an empty list.
     */
    override suspend fun loadChildren(category: String): List<PlaybackItem> =
        repository.getSubscriptions(false)
            .getOrNull()
            ?.map { it.buildPlaylistModel(TITLE) }
            ?: emptyList()

    override fun isCategoryAllowed(category: String): Boolean =
        category == "OFFLINE_PLAYLISTS"

    companion object {
        private const val TITLE = "automotive - my library - offline playlists"
    }
}
