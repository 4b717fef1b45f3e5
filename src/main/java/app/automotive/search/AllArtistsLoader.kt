package app.automotive.search

import app.api2.ContainerApi
import app.media.items.BrowsableItem
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import automotive.RootCategories
import org.json.JSONObject
import request.getOrNull
import subscription.SubscriptionProvider
import whitelist.WhitelistRepository

/**
 * The car's Search root: the artists to browse. A TeldaVia account browses its whitelisted
 * artists, any other account the catalog's artists. A failed request gives an empty list.
 */
class AllArtistsLoader(
    private val subscriptionProvider: SubscriptionProvider,
    private val whitelistRepository: WhitelistRepository,
    private val containersService: ContainerApi
) : CategoryRepository {

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> =
        if (subscriptionProvider.subscription.isTeldaVia) {
            whitelistRepository.getArtists().getOrNull().orEmpty()
                .map { artistNode(TeldaViaArtistLoader.KEY, it.id, it.name) }
        } else {
            containersService.getPlaylists().getOrNull().orEmpty()
                .map { artistNode(ArtistLoader.KEY, it.artistId, it.artistName) }
        }

    override fun isCategoryAllowed(categoryId: String): Boolean = categoryId == RootCategories.SEARCH

    /** The node's id is JSON naming the artist, which the artist loaders read back. */
    private fun artistNode(key: String, id: String, name: String) =
        BrowsableItem(id = JSONObject().put(key, id).toString(), title = name)
}
