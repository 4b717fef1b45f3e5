package app.automotive.home

import app.util5.join
import automotive.CategoryRepository
import automotive2.ContainerKeySerializer
import mediakey.ContainerKey
import mediakey.ContainerType
import request.getOrNull
import response.SXMReleaseResponse
import media.MediaItem2
import media.PlaybackItem
import whitelist.WhitelistRepository

class AvailableToYouLoader(
    private val repository: WhitelistRepository
) : CategoryRepository {

    companion object {
        private const val CONTAINER_TITLE = "automotive - home - available to you"
    }

    private fun toMediaItem(release: SXMReleaseResponse): MediaItem2 {
        val id = release.idAlias
        val artistName = release.artistAlias?.nameAlias ?: ""
        // This when is an expression over the enum, so a new ReleaseType fails to compile until it
        // is handled here.
        val title = when (release.typeEnum) {
            SXMReleaseResponse.ReleaseType.Album -> release.albumTitleAlias ?: ""
            SXMReleaseResponse.ReleaseType.Show -> {
                // Shows are titled by venue name, city and state, not by an album title.
                join(listOf(release.venue.name, release.venue.city, release.venue.state))
            }
        }
        val imageUrl = release.coverImageUrlAlias
        // Built from the same id as the item, with a fixed title that tags where it came from.
        val containerKey = ContainerKey(
            release.idAlias, ContainerType.Release, CONTAINER_TITLE
        )
        val containerId = ContainerKeySerializer.encodeKey(containerKey)
        return MediaItem2(
            id = id,
            subtitle = artistName,
            title = title,
            uri = imageUrl,
            containerId = containerId
        )
    }

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        // A failed repository call gives an empty list, not an error; categoryId is not used.
        val result = repository.getCatalogItems().getOrNull() ?: return emptyList()
        return result.map { toMediaItem(it) }
    }

    override fun isCategoryAllowed(categoryId: String): Boolean {
        return categoryId == "AVAILABLE_TO_YOU"
    }
}
