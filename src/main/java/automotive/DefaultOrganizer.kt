/*
 * Acts as an automotive media browse source: it builds the root categories, answers child requests
 * behind login and connectivity checks, starts playback from an encoded container key and turns
 * search queries into media items. loadChildren checks in a fixed order: the login id, then login
 * state, then connectivity, then the cache, then the providers. subscribeChildren decodes a key
 * and sends release, playlist and mix keys to the player on the main dispatcher, and radio keys to
 * the radio manager. An empty search query falls back to recommendations.
 */
package automotive

import android.content.Context
import app.media.browse.MediaBrowseSource
import app.catalog.SearchResult
import automotive2.ContainerKeySerializer
import automotive2.MediaLoader
import automotive2.SuggestionsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.media.items.BrowsableItem
import app.media.items.MediaItem2
import app.media.items.PlayableItem
import app.media.items.PlaybackItem
import mediakey.ContainerKey
import mediakey.ContainerType
import net.bravatec.multiband.R
import app.util4.ConnectivityMonitor
import app.playback.ui.Player as PlayerController
import app.preferences.UserPreferences
import app.automotive.home.RecommendedShowsLoader
import radio.RadioManager
import app.api2.ContainerApi
import result.ApiResult

class DefaultOrganizer(
    private val context: Context,
    private val cache: AutomotiveCategoriesProvider,
    private val providers: Set<CategoryRepository>,
    private val recommender: SuggestionsLoader,
    private val containerResolver: MediaLoader,
    private val analytics: RadioManager,
    private val player: PlayerController,
    private val session: UserPreferences,
    private val networkMonitor: ConnectivityMonitor,
    private val searchRepository: ContainerApi
) : MediaBrowseSource {
    companion object {
        /**
         * Id of the login prompt item, which loadChildren also uses to return no children for that
         * prompt.
         */
        private const val LOGIN_ID = "un"
        // Categories that can still be browsed while the device is offline
        private val BROWSABLE_IDS = setOf(
            "my_library",
            "MY_DOWNLOADS",
            "OFFLINE_RELEASES",
            "OFFLINE_PLAYLISTS",
            "of"
        )
        private const val GOOGLE_ASSISTANT_SOURCE = "google assistant"

    }

    override fun getRootItems(): List<BrowsableItem> = RootCategories.buildRootItems(context = context)

    /**
     * The login-id check comes before the login check, so the prompt item never offers itself
     * again as a child.
     */
    override suspend fun loadChildren(parentId: String): List<PlaybackItem> {
        if (parentId == LOGIN_ID) return emptyList()
        if (!isLoggedIn()) {
            return listOf(
                PlayableItem(
                    mediaId = LOGIN_ID,
                    title = context.getString(R.string.login_required)
                )
            )
        }
        // When offline, only ids in BROWSABLE_IDS go on to the cache and providers; any other id
        // gets the single offline placeholder.
        if (!networkMonitor.isOnline() && parentId !in BROWSABLE_IDS) {
            return listOf(
                PlayableItem(
                    mediaId = "of",
                    title = context.getString(R.string.device_offline)
                )
            )
        }
        // A non-null cache result wins, even if empty; only null falls through to the providers.
        cache.loadChildren(parentId)?.let {
            return it
        }
        // Takes the first provider in the set's iteration order that allows the id; if none does,
        // the result is an empty list.
        return providers.firstOrNull { it.isCategoryAllowed(categoryId = parentId) }?.loadChildren(categoryId = parentId)
                ?: emptyList()
    }

    override suspend fun subscribeChildren(containerKey: String) {
        val key = try {
            ContainerKeySerializer.decodeKey(key = containerKey)
        } catch (exception: Exception) {
            // A key that cannot be decoded is reported, and the method returns without starting
            // playback.
            Logger.ErrorReporter.report(exception, "Failed to parse extras: $containerKey")
            return
        }

        when (key.type) {
            ContainerType.Release,
            ContainerType.Playlist,
            ContainerType.MyMix -> playContainer(key)
            ContainerType.Radio ->
                withContext(Dispatchers.Main) {
                    // The radio call is given a fixed string, and nothing from the decoded key is
                    // passed to it.
                    analytics.playRadio(radioUrl = "automotive - radio - listen")

                }
        }
    }

    override suspend fun loadRecentItems(): List<MediaItem2> {
        if(!isLoggedIn()) return emptyList()
        return recommender.loadSuggestions()
    }

    override suspend fun searchItems(query: String): List<MediaItem2> {
        // An empty query skips the repository and returns the recommended shows.
        if (query.isEmpty()) return loadRecommendations()
        val containers = when (val result = searchRepository.getContainerStatus(query)) {
            is ApiResult.Success -> result.value.response.results?.toList() ?: emptyList()
            else -> emptyList()
        }
        // Keeps only containers whose matchType equals 6 and flattens their searchResults;
        // toMediaItems then flattens one more level.
        return toMediaItems(containers.filter { it.matchType == 6 }
                .flatMap { it.searchResults })
    }

    private fun isLoggedIn() = session.lastUserId.isNotEmpty()

    private suspend fun loadRecommendations(): List<MediaItem2> {
        // first() throws if no provider is a RecommendedShowsLoader, and the cast throws for any
        // child that is not a MediaItem2.
        return providers.filterIsInstance<RecommendedShowsLoader>().first().loadChildren(categoryId = "RECOMMENDED_SHOWS")
                .map { it as MediaItem2 }
    }

    private suspend fun playContainer(key: ContainerKey) {
        val items = containerResolver.loadMediaItems(key)
        // An empty load is reported with the encoded key, and the player is left unchanged.
        if (items.isEmpty()) {
            val cause = IllegalStateException()
            Logger.ErrorReporter.report(cause, "No items to play for ${ContainerKeySerializer.encodeKey(key)}")
            return
        }
        // The player calls run on the main dispatcher in this order: set the items, prepare, then
        // play.
        withContext(Dispatchers.Main) {
            player.setMediaItems(mediaItems = items)
            player.prepare()
            player.play()
        }
    }

    /**
     * Every item becomes a Release key with the assistant source, so selecting it later goes
     * through subscribeChildren to playContainer.
     */
    private fun toMediaItems(results: List<SearchResult>): List<MediaItem2> = results.flatMap { item -> item.searchResults }
            .map { item ->
                MediaItem2(
                    id = item.containerId,
                    title = item.title,
                    subtitle = item.subtitle,
                    imageUrl = item.imageUrl,
                    mediaId = ContainerKeySerializer.encodeKey(containerKey = ContainerKey(id = item.containerId, type = ContainerType.Release, source = GOOGLE_ASSISTANT_SOURCE))
                )
            }
}
