/*
 * Keeps one in-memory list of playlist rows, each combining a track with its playback state,
 * download status and lock flag. It can fill that list from a locally stored profile, from paged
 * or shared network responses, or from playlist details. While started, player and download
 * callbacks rebuild the rows through updateData, which replaces the list and persists it in a
 * coroutine. The loaded flag records whether the last loadData used the stored profile, and the
 * player callback reads it. Deleting a row updates the list first and restores it if the remote
 * delete fails.
 */
package app.playlist.di

import result.ApiResult
import app.catalog.Playlist
import app.catalog.Track
import app.download.DownloadStatus
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import app.playback.ui.Player
import app.subscription.SubscriptionGate
import app.util4.ConnectivityMonitor
import com.google.android.exoplayer2.offline.Download
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger.ErrorReporter
import manager.BaseManager
import app.playlist.convert.PlaylistConverter
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.utils.NoConnectivityException
import playlists.PlaylistApi
import queue.QueueItemType
import track.state.TrackStateListener
import track.state.TrackStateProvider
import app.api2.UserDataApi
import app.model.playlist.PlaylistTrackResponse
import request.getOrNull
import request.map
import request.ResultWrapperUtils

class PlaylistTracksManager @Inject constructor(
    private val playlistRepository: PlaylistApi,
    private val apiService: UserDataApi,
    private val offlineChecker: SubscriptionGate,
    private val playerManager: Player,
    private val trackUrlProvider: TrackStateProvider,
    private val downloadManager: DownloadListenerManager,
    private val connectivityMonitor: ConnectivityMonitor
) : BaseManager<PlaylistTracksManager.Params, PlaylistTrackData>() {

    companion object {
        /**
         * Page size for non-shared network loads; the next page's offset is the current list size.
         */
        private const val pageSize = 20
    }

    /**
     * Set true by loadData when a stored profile exists and false when it falls back to the
     * network; playerListener passes !loaded as allowItemId.
     */
    private var loaded = false

    /**
     * Every loader and listener replaces this list with clear then addAll; its iterators work on a
     * snapshot, so a running map is not disturbed by a concurrent replacement.
     */
    private val tracks = CopyOnWriteArrayList<PlaylistTrackData>()

    private val downloadListener = object : DownloadListener {
        // Only rows whose track id equals the download request id change: a null exception gives
        // Successful, anything else gives Error.
        override fun onDownloadFinished(download: Download, exception: Exception?) {
            val updatedTracks = tracks.map {
                if (it.track.id == download.request.id) {
                    val status = if (exception == null) {
                        DownloadStatus.Successful
                    } else {
                        DownloadStatus.Error
                    }
                    it.copy(trackInfo = status)
                } else {
                    it
                }
            }
            updateData(updatedTracks)
        }

        // Every row whose track id appears in the list is marked as downloading with the rounded
        // percentage, for example 42.6 becomes 43; rows without a matching download keep their
        // status.
        override fun onDownloadListChanged(downloads: List<Download>) {
            val downloadMap = downloads.associateBy { it.request.id }
            val updatedTracks = tracks.map { trackData ->
                val download = downloadMap[trackData.track.id]
                if (download != null) {
                    trackData.copy(
                        trackInfo = DownloadStatus(
                            status = Download.STATE_DOWNLOADING,
                            progress = download.percentDownloaded.roundToInt()
                        )
                    )
                } else {
                    trackData
                }
            }
            updateData(updatedTracks)
        }
    }

    private val playerListener = object : TrackStateListener() {
        override fun onStateChanged() {
            // With no rows there is nothing to recompute, which also skips persisting an empty
            // list.
            if (tracks.isEmpty()) return
            val trackIds = tracks.map { it.track.id }
            // The occurrence index lets repeated entries of one track id get distinct states; the
            // same numbering is used when the rows are built.
            val occurrences = countOccurrences(trackIds)
            val updatedTracks = tracks.mapIndexed { index, trackData ->
                trackData.copy(
                    trackState = trackUrlProvider.getPlaylistTrackState(
                        mediaId = trackData.track.id,
                        itemId = trackData.track.itemId,
                        qIndex = occurrences[index],
                        allowItemId = !loaded
                    )
                )
            }
            updateData(updatedTracks)
        }
    }

    /**
     * Listeners stay registered only between onStart and onStop, so rows change from callbacks
     * only in that window.
     */
    override fun onStart() {
        super.onStart()
        playerManager.addListener(playerListener)
        downloadManager.addListener(downloadListener)
    }

    override fun onStop() {
        super.onStop()
        playerManager.removeListener(playerListener)
        downloadManager.removeListener(downloadListener)
    }

    data class Params(
        val playlistId: String,
        val isShared: Boolean
    )

    /**
     * Order is ignored and duplicates are not counted: [a, a, b] against [a, b, b] returns true
     * because the sizes match and every id in the first list occurs in the second.
     */
    private fun containsSameTrackIds(
        trackData: List<PlaylistTrackData>,
        tracks: List<PlaylistTrackData>
    ): Boolean {
        if (trackData.size != tracks.size) return false
        return trackData.all { track -> tracks.any { it.track.id == track.track.id } }
    }

    private suspend fun deleteDownloadedTrack(playlistId: String, removedIndex: Int): Boolean {
        // A missing stored profile means nothing was deleted, so deleteTrack rolls back.
        val static = apiService.getProfile(playlistId) ?: return false
        val remainingTrackIds = static.tracks.filterIndexed { index, _ ->
            index != removedIndex
        }.map { it.id }

        // If the removed row was the last one, the whole playlist is deleted instead; otherwise
        // the remaining ids, in order, are sent to removeFromPlaylist.
        return if (remainingTrackIds.isEmpty()) {
            apiService.deletePlaylist(playlistId = playlistId) is ApiResult.Success
        } else {
            apiService.removeFromPlaylist(
                playlistId = playlistId,
                itemIds = remainingTrackIds
            ) is ApiResult.Success
        }
    }

    // For every id, how many times the same id already appeared earlier in the list
    private fun countOccurrences(trackIds: List<String>): List<Int> {
        // Example: ids [a, b, a, a] give [0, 0, 1, 2].
        val idCounter = mutableMapOf<String, Int>()
        return trackIds.map { id ->
            val occurrence = idCounter.getOrDefault(id, 0)
            idCounter[id] = occurrence + 1
            occurrence
        }
    }

    private suspend fun getTrackData(
        track: Track,
        index: Int,
        trackIndex: Int
    ): PlaylistTrackData {
        // The track state is read on the main dispatcher, and the occurrence index from the caller
        // separates duplicate ids.
        val trackState = withContext(Dispatchers.Main) {
            trackUrlProvider.getPlaylistTrackState(
                track.id,
                track.itemId,
                trackIndex,
                false
            )
        }
        // Whatever getStreamUrl returns is stored as the row's trackInfo.
        val downloadStatus = apiService.getStreamUrl(track.id)
        val isLocked = offlineChecker.canPlay(track = track)
        return PlaylistTrackData(
            index = index,
            track = track,
            trackState = trackState,
            trackInfo = downloadStatus,
            isLocked = isLocked,
            isShared = false
        )
    }

    /**
     * Rows built from a network response use qIndex -1 with allowItemId true, and always begin as
     * NotLoaded.
     */
    private suspend fun getTrackData(
        trackItem: PlaylistTrackResponse,
        index: Int,
        isShared: Boolean
    ): PlaylistTrackData {
        val track = PlaylistConverter.toTrack(trackItem, null)
        val trackState = withContext(Dispatchers.Main) {
            trackUrlProvider.getPlaylistTrackState(
                mediaId = trackItem.trackId,
                itemId = trackItem.id,
                qIndex = -1,
                allowItemId = true
            )
        }
        val downloadStatus = DownloadStatus.NotLoaded
        val isLocked = offlineChecker.canPlay(track = track)
        return PlaylistTrackData(
            index = index,
            track = track,
            trackState = trackState,
            trackInfo = downloadStatus,
            isLocked = isLocked,
            isShared = isShared
        )
    }

    private suspend fun loadSharedMediaContainer(playlistId: String): ApiResult<MediaContainer?> {
        // The playlist and its tracks are requested concurrently; a missing playlist fails first,
        // and a missing or empty track list fails as well.
        val playlistResult = async { playlistRepository.getSharedPlaylist(playlistId) }
        val tracksResult = async { playlistRepository.getSharedPlaylistTracks(playlistId) }

        val playlist = playlistResult.await().getOrNull() ?: return ApiResult.Failure(
            IllegalStateException("Failed to load playlist $playlistId")
        )
        val trackItems = tracksResult.await().getOrNull()?.itemList?.map { item ->
            PlaylistConverter.toTrack(item, playlist)
        }

        return if (trackItems.isNullOrEmpty()) {
            ApiResult.Failure(IllegalStateException("Failed to load tracks for $playlistId"))
        } else {
            ApiResult.Success(value = PlaylistConverter.toPlaylistWithTracks(playlist, trackItems).toMediaContainer())
        }
    }

    private suspend fun loadTracksFromNetwork(params: Params): ApiResult<List<PlaylistTrackData>> {
        // Non-shared playlists load one page starting after the rows already held; shared
        // playlists load all tracks in a single request.
        val response = if (!params.isShared) {
            playlistRepository.getPlaylistTracks(
                userId = params.playlistId,
                offset = tracks.size,
                limit = pageSize
            )
        } else {
            playlistRepository.getSharedPlaylistTracks(params.playlistId)
        }
        // An Error result is copied and passed through complete; any other non-Success result
        // becomes a Failure.
        if (response is ApiResult.Error) {
            return complete(ResultWrapperUtils.copyError(response))
        }
        if (response !is ApiResult.Success) {
            return complete(ApiResult.Failure(IllegalStateException("Failed to load data")))
        }
        // Shared results are numbered from 0 and non-shared pages continue the numbering, so with
        // 20 rows held the next page gets indices 20 to 39.
        val loadedSize = if (params.isShared) 0 else tracks.size

        val trackItems = response.value?.itemList.orEmpty().mapIndexed { index, trackItem ->
            getTrackData(
                trackItem = trackItem,
                index = index + loadedSize,
                isShared = params.isShared
            )
        }
        val trackItemIds = trackItems.map { it.track.itemId }
        // Rows already held with the same item id are dropped before the new ones are appended, so
        // reloading a page does not duplicate rows.
        tracks.removeIf { it.track.itemId in trackItemIds }
        tracks.addAll(trackItems)
        return success(tracks)
    }

    suspend fun deleteTrack(playlistId: String, playlistTrackId: String?, removedIndex: Int): List<PlaylistTrackData> {
        // An out-of-range index is reported and the list is returned unchanged, without any remote
        // call.
        if (removedIndex !in tracks.indices) {
            ErrorReporter.report(
                IllegalStateException("Index $removedIndex not found"),
                "Index $removedIndex not found"
            )
            return tracks
        }
        // A copy is kept so the list can be restored if the remote delete fails.
        val original = tracks.toMutableList()
        tracks.removeAt(removedIndex)
        // The remaining rows are renumbered from zero: removing index 1 from rows 0, 1, 2 leaves
        // rows numbered 0 and 1.
        val updatedList = tracks.mapIndexed { index, trackData ->
            trackData.copy(index = index)
        }
        tracks.clear()
        tracks.addAll(updatedList)
        persistTracks(tracks)

        // With a playlist track id the repository deletes that entry; without one, the stored
        // profile is rewritten without the row at removedIndex.
        val isDeleted = if (playlistTrackId != null) {
            playlistRepository.deleteTrack(playlistId, playlistTrackId) is ApiResult.Success
        } else {
            deleteDownloadedTrack(playlistId, removedIndex)
        }

        return if (isDeleted) {
            tracks
        } else {
            // On failure the original rows are put back and persisted again, so the stored copy
            // matches the restored list.
            tracks.clear()
            tracks.addAll(original)
            persistTracks(tracks)
            tracks
        }
    }

    /**
     * Returns a copy, so callers can change it without affecting the managed list.
     */
    fun getTracksSnapshot(): MutableList<PlaylistTrackData> {
        return tracks.toMutableList()
    }

    suspend fun loadAllTracks(playlistId: String): ApiResult<Playlist?> {
        val result = apiService.getPlaylistDetails(playlistId = playlistId)
        // A missing value returns the original result unchanged, leaving the current rows as they
        // were.
        val details = result.getOrNull() ?: return result
        val rawTrackIds = details.tracks.map { it.id }
        val dupesOccurrences = countOccurrences(rawTrackIds)
        val detailedTracks = details.tracks.mapIndexed { index, track ->
            getTrackData(
                track = track,
                index = index,
                trackIndex = dupesOccurrences[index]
            )
        }
        tracks.clear()
        tracks.addAll(detailedTracks)
        return result
    }

    override suspend fun loadData(params: Params): ApiResult<List<PlaylistTrackData>> {
        // Without a stored profile, rows come from the network and loaded is cleared, so later
        // player updates allow item ids.
        val playlist = apiService.getProfile(params.playlistId)
        if (playlist == null) {
            loaded = false
            return loadTracksFromNetwork(params)
        }
        val isNetworkConnected = connectivityMonitor.isOnline()
        val trackIds = playlist.tracks.map { it.id }
        val dupesOccurrences = countOccurrences(trackIds)
        val updatedTracks = playlist.tracks.mapIndexed { index, track ->
            getTrackData(
                track = track,
                index = index,
                trackIndex = dupesOccurrences[index]
            )
        }.filterNot {
            // While offline, tracks whose isLocked is true are left out.
            !isNetworkConnected && it.isLocked
        }
        loaded = true
        // When the ids match, the existing rows are kept and returned, so states they already hold
        // are not replaced by the newly built ones.
        return if (containsSameTrackIds(tracks, updatedTracks)) {
             success(tracks)
        } else {
            tracks.clear()
            tracks.addAll(updatedTracks)
            success(updatedTracks)
        }
    }

    suspend fun loadMediaContainer(playlistId: String, shouldPreferOffline: Boolean, isShared: Boolean): ApiResult<MediaContainer?> {
        if (isShared) return loadSharedMediaContainer(playlistId)
        val playlist = apiService.getProfile(playlistId)
        if (playlist != null) {
            val isOfflinePlaylist = playlist.isOffline
            val isOnline = connectivityMonitor.isOnline()
            val isPrivatePlaylist = playlist.hasDownloadError
            // A playlist that is not offline, with no network and no preference for offline, fails
            // with a connectivity error.
            if (!isOfflinePlaylist && !isOnline) {
                if (!shouldPreferOffline) {
                    return ApiResult.Cached(NoConnectivityException())
                }
            }
            // An offline playlist with hasDownloadError set always fails while offline, whatever
            // shouldPreferOffline says.
            if (isOfflinePlaylist && isPrivatePlaylist && !isOnline) {
                return ApiResult.Cached(NoConnectivityException())
            }
    
            val trackIds = playlist.tracks.map { it.id }
            val dupesOccurrences = countOccurrences(trackIds)
            // The rows are cleared before rebuilding, so for the duration of the suspending builds
            // the list is empty and the player listener does nothing.
            tracks.clear()
            val updatedTracks = playlist.tracks.mapIndexed { index, track ->
                getTrackData(
                    track = track,
                    index = index,
                    trackIndex = dupesOccurrences[index]
                )
            }
            tracks.addAll(updatedTracks)
            // The container is built from the profile's tracks, not from the filtered or rebuilt
            // rows.
            return ApiResult.Success(
                MediaContainer(playlist.tracks, QueueItemType.PLAYLIST, false, true, playlistId)
            )
        } else {
            // Without a stored profile, the container comes from playlist details, and any failure
            // is passed through.
            return apiService.getPlaylistDetails(playlistId).map { details ->
                details?.toMediaContainer()
            }
        }
    }

    suspend fun reloadWithParams(params: Params) {
        // Clearing first makes a non-shared network load start at offset 0, and it makes the id
        // comparison in loadData fail unless the profile has no tracks.
        tracks.clear()
        load(params)
    }

    suspend fun removeDownload(playlistId: String) {
        apiService.removeItem(playlistId)
        // After removeItem, every row is marked NotLoaded, whatever its earlier status.
        val updatedTracks = tracks.map { trackData ->
            trackData.copy(trackInfo = DownloadStatus.NotLoaded)
        }
        updateData(updatedTracks)
    }

    suspend fun downloadTrack(track: Track) {
        apiService.saveSettings(track)
    }

    /**
     * The in-memory list changes at once, while persisting runs in a separate coroutine and may
     * finish after this method returns.
     */
    private fun updateData(newTracks: List<PlaylistTrackData>) {
        tracks.clear()
        tracks.addAll(newTracks)
        launch {
            persistTracks(newTracks)
        }
    }

}
