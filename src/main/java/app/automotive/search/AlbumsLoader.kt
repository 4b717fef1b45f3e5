package app.automotive.search

import app.api2.ContainerApi
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import automotive2.containerToMediaItem
import org.json.JSONObject
import request.getOrNull

/**
 * The albums entry of an artist in the car's Search root: the artist's albums, each playable.
 */
class AlbumsLoader(private val containersService: ContainerApi) : CategoryRepository {

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        val artistId = JSONObject(categoryId).getString(ArtistLoader.KEY)
        // Only the first page is requested; a failed request gives an empty list.
        return containersService.getContainersByArtist(artistId, 0, PAGE_SIZE).getOrNull().orEmpty()
            .filter { it.isAlbum }
            .map { containerToMediaItem(it, SOURCE_TAG) }
    }

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId.contains(KEY) && categoryId.contains(ArtistLoader.KEY)

    companion object {
        const val KEY = "albums"
        private const val PAGE_SIZE = 300
        private const val SOURCE_TAG = "automotive - search - albums"
    }
}
