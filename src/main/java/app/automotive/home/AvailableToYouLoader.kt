/*
 * Serves the "available to you" category of the automotive home screen. It fetches catalog
 * releases from the whitelist repository and maps each one to a browsable media item. Each item's
 * media id is an encoded release container key. isCategoryAllowed decides which category id this
 * loader answers, and loadChildren ignores its argument.
 */
package app.automotive.home

import app.util5.DurationFormatter.joinParts as join
import automotive.CategoryRepository
import automotive2.ContainerKeySerializer
import mediakey.ContainerKey
import mediakey.ContainerType
import request.getOrNull
import response.SXMReleaseResponse
import app.media.items.MediaItem2
import app.media.items.PlaybackItem
import whitelist.WhitelistRepository

class AvailableToYouLoader(
    private val repository: WhitelistRepository
) : CategoryRepository {

    companion object {
        private const val CONTAINER_TITLE = "automotive - home - available to you"
    }

    /**
     * Album releases use the album title, and Show releases use the venue name, city and state
     * passed through join. A missing artist or album title becomes an empty string.
     */
    private fun toMediaItem(release: SXMReleaseResponse): MediaItem2 {
        val id = release.id
        val artistName = release.artist?.name ?: ""
        val title = when (release.typeEnum) {
            SXMReleaseResponse.ReleaseType.Album -> release.albumTitle ?: ""
            SXMReleaseResponse.ReleaseType.Show -> {
                join(listOf(release.venue.name, release.venue.city, release.venue.state))
            }
        }
        val imageUrl = release.coverImageUrl
        val containerKey = ContainerKey(
            release.id, ContainerType.Release, CONTAINER_TITLE
        )
        val containerId = ContainerKeySerializer.encodeKey(containerKey)
        return MediaItem2(
            id = id,
            subtitle = artistName,
            title = title,
            imageUrl = imageUrl,
            mediaId = containerId
        )
    }

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        // A failed or null catalog response yields an empty list instead of an error.
        val result = repository.getCatalogItems().getOrNull() ?: return emptyList()
        return result.map { toMediaItem(it) }
    }

    override fun isCategoryAllowed(categoryId: String): Boolean {
        return categoryId == "AVAILABLE_TO_YOU"
    }
}
