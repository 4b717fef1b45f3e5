/*
 * Bridges a remote playlist API and a local playlist store behind the UserDataApi contract, mostly
 * using the store as a cache. Reads such as getPlaylistDetails and getSubscription check the store
 * first and go to the network only when nothing usable is cached. Remote writes (add, remove,
 * delete, rename) apply their local effect or refresh step inside mapSuspend on the remote result.
 * Listing playlists from the network also syncs the store and carries download state across from
 * the stored copies.
 */
package app.playlist

import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.Track
import app.download.DownloadStatus
import app.download.LocalPlayListsController
import app.model.playlist.PlaylistIdResponse
import app.model.playlist.PlaylistResponse
import app.playlist.convert.PlaylistConverter
import result.ApiResult
import app.subscription.SubscriptionGate
import app.util5.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import playlists.PlaylistApi
import request.getOrNull
import request.map
import request.mapSuspend
import kotlin.coroutines.CoroutineContext

class DefaultPlaylistRepository(
    private val remote: PlaylistApi,
    private val database: LocalPlayListsController,
    private val trackFilter: SubscriptionGate
) : UserDataApi, CoroutineScope {

    /**
     * Supervisor job backing this scope's coroutineContext, so one failed child coroutine does not
     * cancel its siblings.
     */
    private var job = SupervisorJob()

    /**
     * Computed on each access: work launched on this scope runs on the IO dispatcher under the
     * shared job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + job

    // Converters

    private fun toPlaylist(dto: PlaylistResponse?): DownloadableMedia? {
        return dto?.let { PlaylistConverter.toDownloadableMedia(it) }
    }

    private fun toPlaylistSummary(dto: PlaylistResponse?): DownloadableMedia? {
        return dto?.let { PlaylistConverter.toDownloadableMedia(it) }
    }

    /**
     * Both requests start on NetworkScope before either is awaited, so they run concurrently and
     * the wait is roughly the slower of the two.
     */
    private suspend fun fetchPlaylistDetailsFromNetwork(id: String): ApiResult<Playlist?> {
        val playlistDef = CoroutineScopes.NetworkScope.async {
            remote.getPlaylistDetails(id)
        }

        val tracksDef = CoroutineScopes.NetworkScope.async {
            remote.getAllPlaylistTracks(id)
        }

        // Await both
        val playlistRes = playlistDef.await()
        val tracksRes = tracksDef.await()

        // A null playlist body maps to a null playlist, and nothing is converted or cached in that
        // case.
        return playlistRes.mapSuspend { playlistDto ->
            if (playlistDto == null) return@mapSuspend null

            // Process Tracks
            val tracks = tracksRes.mapSuspend { tracksPage ->
                tracksPage?.itemList?.map { dto ->
                    PlaylistConverter.toTrack(dto, playlistDto)
                }
            }.getOrNull()

            // If the track request failed or had no item list, getOrNull yields null and the
            // playlist is stored with no tracks. Each track is converted together with the
            // playlist DTO.
            val fullPlaylist = PlaylistConverter.toPlaylistWithTracks(playlistDto, tracks ?: emptyList())

            // Cache the result
            database.updatePlaylist(fullPlaylist)

            fullPlaylist
        }
    }

    // Helper for naming logic
    private suspend fun generatePlaylistName(baseName: String): String {
        // A full network listing is used here, so naming also syncs the store. If the listing
        // fails, the list is empty and baseName is returned unchanged.
        val existingPlaylistsResult = playlistsFromNetwork()
        val existingPlaylists = existingPlaylistsResult.getOrNull() ?: emptyList()

        var finalName = baseName
        var counter = 1

        // Appends "(n)" until the name is not taken
        while (existingPlaylists.any { it.name == finalName }) {
            // Example: with "Mix" and "Mix(1)" taken, the loop checks "Mix", then "Mix(1)", and
            // returns "Mix(2)". No space is placed before the bracket.
            finalName = "$baseName($counter)"
            counter++
        }
        return finalName
    }

    private suspend fun loadPlaylistsFromDb(): List<Playlist>{
        return database.getPlaylists()
    }

    private suspend fun playlistsFromNetwork(): ApiResult<List<DownloadableMedia>> {
        val result = remote.getAllPlaylists()

        return result.mapSuspend { response ->
            val dbPlaylists = loadPlaylistsFromDb()
            // A response with no item list falls back to the stored playlists without syncing.
            val apiList = response?.itemList ?: return@mapSuspend dbPlaylists

            val freshUiPlaylists = apiList.map { payload ->
                PlaylistConverter.toDownloadableMedia(payload)
            }

            database.syncPlaylists(freshUiPlaylists)

            freshUiPlaylists.forEach { item ->
                val old = dbPlaylists.find { it.id == item.id }
                // Any playlist already in the store is marked offline and keeps its error,
                // loaded-tracks and progress values. These fields are set after the sync call.
                if (old != null) {
                    item.isOffline = true
                    item.hasDownloadError = old.hasDownloadError
                    item.isHasLoadedTracks = old.isHasLoadedTracks
                    item.downloadProgress = old.downloadProgress
                }
            }

            freshUiPlaylists
        }
    }

    // Public API
    override suspend fun clearSession(id: String): ApiResult<Unit> {
        return remote.addSharedPlaylist(id)
    }

    override suspend fun saveSettings(track: Track){
        database.retryTrack(track)
    }

    override suspend fun updatePlaylistItems(id: String, trackIds: List<String>): ApiResult<Unit> {
        // Once tracks are added, the playlist is fetched again to refresh the cache, and the
        // fetch's own result is ignored.
        return remote.addTracks(id, trackIds).mapSuspend {
            fetchPlaylistDetailsFromNetwork(id)
            Unit
        }
    }

    override suspend fun getSubscriptions(source: Boolean): ApiResult<List<DownloadableMedia>> {
        // true means the network listing (with store sync), false means only the stored list,
        // which is always wrapped as Success.
        return if (source) {
            playlistsFromNetwork()
        } else {
            ApiResult.Success(loadPlaylistsFromDb())
        }
    }

    override suspend fun getSubscription(id: String, forceRefresh: Boolean): ApiResult<DownloadableMedia?> {
        val cached = database.getPlaylist(id)

        if (cached != null) {
            // Without forceRefresh, the cached object is returned untouched. An uncached id is
            // fetched remotely and converted, but it is not stored.
            if (forceRefresh) {
                val availableCount = cached.tracks.count { !trackFilter.canPlay(it) }
                cached.size = availableCount
            }
            return ApiResult.Success(cached)
        }

        return remote.getPlaylistDetails(id).map { dto ->
            toPlaylist(dto)
        }
    }

    override suspend fun getStreamUrl(id: String): DownloadStatus {
        return database.getTrackStatus(id)
    }

    override suspend fun saveProfile(account: Playlist){
        database.makePlaylistOffline(account)
    }

    override suspend fun removeFromPlaylist(id: String, trackIds: List<String>): ApiResult<Unit> {
        // Mirrors updatePlaylistItems: after the remote track update, the details are refetched
        // only to refresh the cache.
        return remote.updateTracks(id, trackIds).mapSuspend {
            fetchPlaylistDetailsFromNetwork(id)
            Unit
        }
    }

    override suspend fun getSubscriptionById(id: String): ApiResult<DownloadableMedia?> {
        return remote.getSharedPlaylist(id).map { dto ->
            toPlaylistSummary(dto)
        }
    }

    override suspend fun deleteItems(ids: List<String>){
        database.removePlaylists(ids)
    }

    override suspend fun getProfile(id: String): Playlist? {
        return database.getPlaylist(id)
    }

    override suspend fun deletePlaylist(id: String): ApiResult<Unit> {
        // The stored copy is removed inside mapSuspend on the remote delete result, unlike
        // removeItem, which touches only the store.
        return remote.delete(id).mapSuspend {
            database.removePlaylist(id)
        }
    }

    override suspend fun renamePlaylist(id: String, name: String): ApiResult<Unit> {
        return remote.rename(id, name).mapSuspend {
            database.renamePlaylist(id, name)
        }
    }

    override suspend fun removeItem(id: String){
        database.removePlaylist(id)
    }

    override suspend fun getItemCount(): Int {
        return database.getOfflinePlaylistCount()
    }

    // Implements getPlaylistDetails from UserDataApi
    override suspend fun getPlaylistDetails(id: String): ApiResult<Playlist?> {
        val cached = database.getPlaylist(id)

        // A cached playlist with no tracks counts as a miss, so it is always refetched and
        // recached from the network.
        if (cached != null && cached.tracks.isNotEmpty()) {
            return ApiResult.Success(cached)
        }

        return fetchPlaylistDetailsFromNetwork(id)
    }

    override suspend fun getSearchResults(name: String, trackIds: List<String>): ApiResult<PlaylistIdResponse?> {
        // The name is made unique against the current network listing before the create request is
        // sent.
        val targetName = generatePlaylistName(name)
        return remote.create(targetName, trackIds)
    }
}
