/*
 * Builds the offline shows-and-albums category from the show repository. A private extension in
 * this file turns each stored record into a media item and encodes a release container key that
 * carries the category title.
 */
package app.automotive.library

import app.catalog.RecordDetails
import app.di.factory.ShowRepository
import app.media.items.MediaItem2
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import mediakey.ContainerKey
import automotive2.ContainerKeySerializer
import mediakey.ContainerType

class OfflineReleasesLoader(
    private val repository: ShowRepository
) : CategoryRepository {

    /**
     * The repository's list is mapped as it stands, with no result wrapper to unwrap and no
     * empty-list fallback.
     */
    override suspend fun loadChildren(category: String): List<PlaybackItem> =
        repository.getShows().map { release ->
            release.toMediaItem()
        }

    override fun isCategoryAllowed(category: String): Boolean =
        category == "OFFLINE_RELEASES"

    private fun RecordDetails.toMediaItem(): MediaItem2 =
        MediaItem2(
            id = id,
            subtitle = artistName ?: "",
            title = displayTitle,
            imageUrl = imageUrl,
            mediaId = ContainerKeySerializer.encodeKey(
                ContainerKey(id, ContainerType.Release, TITLE)
            )
        )

    companion object {
        private const val TITLE = "automotive - my library - offline shows & albums"
    }
}
