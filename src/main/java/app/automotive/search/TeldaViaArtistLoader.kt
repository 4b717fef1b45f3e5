package app.automotive.search

import app.media.items.MediaItem2
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import automotive2.ContainerKeySerializer
import mediakey.ContainerKey
import mediakey.ContainerType
import org.json.JSONObject
import request.getOrNull
import whitelist.WhitelistRepository

/**
 * A whitelisted artist of a TeldaVia account in the car's Search root: that artist's releases in
 * the whitelist catalog, each playable.
 */
class TeldaViaArtistLoader(private val repository: WhitelistRepository) : CategoryRepository {

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        val artistId = JSONObject(categoryId).getString(KEY)
        // A failed request gives an empty list.
        return repository.getCatalogItemsFor(artistId).getOrNull().orEmpty().map { release ->
            MediaItem2(
                id = release.id,
                subtitle = release.artist?.name,
                title = release.title,
                imageUrl = release.coverImageUrl,
                mediaId = ContainerKeySerializer.encodeKey(ContainerKey(release.id, ContainerType.Release, SOURCE_TAG))
            )
        }
    }

    override fun isCategoryAllowed(categoryId: String): Boolean = categoryId.contains(KEY)

    companion object {
        const val KEY = "teldaViaArtistId"
        private const val SOURCE_TAG = "automotive - search - sxm artist"
    }
}
