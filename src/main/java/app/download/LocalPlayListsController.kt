/*
 * Keeps the offline database of playlists, shows, tracks and their per-user access records in step
 * with the files held by the ExoPlayer download manager. Public methods change database rows and
 * then request a sync pass. The pass deletes stored downloads that no row marks Loaded or Loading,
 * puts Failed tracks back to Loading, and then either marks each Loading track Loaded or starts
 * its download. Download callbacks write Loaded or Failed back to the row, while subscription
 * changes, connectivity loss and stash changes start more work. Sync passes run one at a time
 * through the shared job field, and onLogout waits for that job before releasing storage.
 */
package app.download

import com.google.android.exoplayer2.MetadataRetriever
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.RecordDetails
import app.catalog.Track
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.dao.PlaylistDao
import app.dao.ShowDao
import app.dao.TrackDao
import app.dao.UserDao
import app.db.mapper.toDb
import app.db.mapper.toDbPlaylistUpdate
import app.db.mapper.toDbShow
import app.db.mapper.toDbTrackWithBusinessModel
import app.db.mapper.toPlaylist
import app.db.mapper.toRecordDetails
import app.db.mapper.toTrack
import app.db.model.PlaylistAccess as BusinessModel
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.UserTrackBusinessModelCrossRef
import app.di.DownloadManager
import app.di.DownloadManagerFactory
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import app.json.JsonMapper
import app.offline.AvailabilityChecker
import app.playlist.UserStashRepository
import app.preferences.AudioQuality
import app.preferences.DownloadSettingsStorage
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.util.concurrent.ExecutionException

/**
 * Registers with four listener sources in init. Of these, only the stash listener is removed
 * again, by clear.
 */
class LocalPlayListsController(
    private val providerAvailability: ProviderAvailability,
    private val stashRepository: UserStashRepository,
    private val subscriptionProvider: SubscriptionProvider,
    private val storageManager: DownloadManagerFactory,
    listenerManager: DownloadListenerManager,
    private val downloader: DownloadHelper,
    private val database: TrackDao,
    private val playlistDao: PlaylistDao,
    private val showDao: ShowDao,
    private val userDao: UserDao,
    private val userPreferences: UserPreferences,
    private val coroutineScope: CoroutineScope,
    private val qualityProvider: DownloadSettingsStorage,
    private val connectivityMonitor: ConnectivityMonitor
) : AvailabilityChecker {
    /**
     * The most recent sync pass. It is read and replaced under synchronized(this) in
     * syncTracksStorageWithDataBase and awaited by onLogout.
     */
    private var job: Job? = null

    /**
     * Kept in a field so that clear can remove this same instance from the repository.
     */
    private val stashListener = object : UserStashRepository.StashListener {
        override fun onStashChanged(titles: Set<String>) {
            coroutineScope.launch {
                updateAllTracksWithoutBusinessModelInDB(titles)
            }
        }
    }

    private var downloadListener: DownloadListener = object : DownloadListener {
        override fun onDownloadFinished(download: Download, finalException: Exception?) {
            // Started at once, so the track's write is queued before the listeners after this one
            // (pages that reload from the database) read it.
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                // The request id is the track id as a string, the same key the track table uses.
                val trackId = download.request.id
                // Only completed and failed end states change the row. Any other state leaves it
                // as it was.
                if (download.state == Download.STATE_COMPLETED) {
                    markTrackLoaded(trackId)
                } else if (download.state == Download.STATE_FAILED) {
                    markTrackFailed(trackId)
                }
            }
        }
    }

    private val jsonMapper = JsonMapper()

    init {
        // Every subscription change runs a full sync pass, so downloads may start or be dropped
        // when access changes.
        subscriptionProvider.addListener {
            syncTracksStorageWithDataBase()
        }
        connectivityMonitor.addListener(object : ConnectivityListener {
            // Regaining a connection does nothing here.
            override fun onAvailable() {}

            // While subscribed, a pass still runs after the connection is lost. Tracks whose
            // download cannot be added are marked Failed by downloadTrack, and the next pass
            // queues them again.
            override fun onLost() {
                if (subscriptionProvider.subscription.isSubscribed) {
                    syncTracksStorageWithDataBase()
                }
            }
        })
        stashRepository.addListener(stashListener)
        listenerManager.addListener(downloadListener)
    }

    /**
     * Gives each track of the user that lacks an access record one built from the new stash set.
     * For example, with stash {"42"}, a track with artistId 42 becomes Purchased and one with
     * artistId 7 becomes Subscription. The user id is read once, so the query and the records use
     * the same user.
     */
    private suspend fun updateAllTracksWithoutBusinessModelInDB(stashContainerIds: Set<String>) {
        val userId = userId
        val tracks = database.getTracksNotInBusinessModel(userId)
        database.insertBusinessModels(
            tracks.map {
                UserTrackBusinessModelCrossRef(
                    userId,
                    it.trackId,
                    getPurchaseType(it, stashContainerIds)
                )
            })
    }

    /**
     * Order matters here: unreferenced files are deleted first, then failures are requeued, then
     * Loading tracks are handled. For example, rows Loaded or Loading for {1,2} and finished
     * downloads {1,2,3} mean only download 3 is deleted.
     */
    private suspend fun syncTracksStorageWithDataBaseAsync() {
        withContext(Dispatchers.IO) {
            val allOfflineTracks = getTrackIdsByOfflineStates(
                listOf(OfflineState.Loaded, OfflineState.Loading)
            ).map { it.toInt() }.toHashSet()
            // The yield calls let a newer pass cancel this one between steps, because its launcher
            // cancels the previous job.
            yield()
            val tracksToDelete = HashSet<Int>()
            downloader.getLoadedDownloadsIds().forEach { id ->
                yield()
                if (!allOfflineTracks.contains(id)) {
                    tracksToDelete.add(id)
                }
            }
            tracksToDelete.forEach { id ->
                yield()
                deleteTrackFile(id)
            }

            // Failed tracks get queued for another attempt
            database.getTracksWithBusinessModel(OfflineState.Failed, userId)
                .map { it.toTrack() }
                .forEach { track ->
                    database.updateOfflineState(track.id, OfflineState.Loading)
                }

            // Read after the requeue above, so this list also holds tracks that were Failed a
            // moment ago.
            database.getTracksWithBusinessModel(
                OfflineState.Loading, userId
            ).forEach { dbTrackWithBusinessModel ->
                yield()
                val track = dbTrackWithBusinessModel.toTrack()
                val trackId = dbTrackWithBusinessModel.dbTrack.trackId
                // A download that already completed, for example one whose callback arrived while
                // an earlier pass was cancelled, only fixes the row. A missing or unfinished
                // download is handed to downloader.addTrack.
                val download = downloadManager().getDownload(trackId)
                if (download?.state == Download.STATE_COMPLETED) {
                    markTrackLoaded(trackId)
                } else {
                    downloadTrack(track)
                }
            }
        }
    }

    /**
     * Purchased only when the track's artistId, as a string, is one of the stash ids. Otherwise it
     * is Subscription.
     */
    private fun getPurchaseType(
        it: DBTrack,
        stashContainerIds: Set<String>
    ): BusinessModel {
        return if (stashContainerIds.contains(it.artistId.toString())) {
            BusinessModel.Purchased
        } else {
            BusinessModel.Subscription
        }
    }

    /**
     * Read from preferences on every access, so each use reflects the current user.
     */
    private val userId: String
        get() = userPreferences.getTitle()

    /**
     * Existing rows are read before the playlist is replaced so each track can keep its state. For
     * example, a stored track 5 that is Loaded stays Loaded, and a new track 9 starts Loading. The
     * insert ignores rows that already exist.
     */
    private suspend fun updatePlaylistInDatabase(playlist: Playlist) {
        val playlistId = playlist.id
        val userId = userId
        val dbPlaylist = playlistDao.getPlaylistWithTracks(playlistId, userId)
        val dbTrackList = dbPlaylist?.trackList ?: listOf()
        playlistDao.insertReplace(playlist.toDb(), userId)
        database.insertPlaylistTracksIgnore(playlist.tracks.map { track ->
            val dbTrack = dbTrackList.firstOrNull { it.trackId == track.id }
            val offlineState = dbTrack?.offlineState ?: OfflineState.Loading
            track.toDbTrackWithBusinessModel(offlineState, providerAvailability)
        }, playlistId, userId)
    }

    /**
     * Removes both the file kept by the downloader and the manager's record, which uses the id in
     * string form.
     */
    private fun deleteTrackFile(trackId: Int) {
        downloader.deleteTrack(trackId)
        downloadManager().removeDownload(trackId.toString())
    }

    /**
     * Runs only from onLogout, after the last sync pass has ended.
     */
    private fun clear() {
        storageManager.release2()
        qualityProvider.clear()
        stashRepository.removeListener(stashListener)
    }

    private fun downloadManager(): DownloadManager {
        return storageManager.controller
    }

    /**
     * Cancels any running sync pass and waits for it to end before starting a new one, so only one
     * pass runs at a time and the latest request wins. The caller is not blocked because the wait
     * happens inside the new pass's coroutine.
     */
    fun syncTracksStorageWithDataBase() {
        // The lock makes each new pass capture the one before it. Without it, two callers could
        // read the same previous job and run passes at the same time.
        synchronized(this) {
            val previous = job
            job = coroutineScope.launch {
                previous?.cancel()
                // NonCancellable keeps the wait going even if this new pass is cancelled at once,
                // so two passes never overlap.
                withContext(NonCancellable) { previous?.join() }
                syncTracksStorageWithDataBaseAsync()
            }
        }
    }

    suspend fun updatePlaylist(playlist: Playlist) {
        val playlistId = playlist.id
        // An empty id or a null track list leaves everything unchanged.
        if (playlistId.isEmpty() || playlist.tracks == null)
            return
        // Only playlists already saved offline for this user are rewritten. Others are ignored.
        if (isPlaylistOffline(playlistId)) {
            updatePlaylistInDatabase(playlist)
            syncTracksStorageWithDataBase()
        }
    }

    suspend fun deleteShowFromDB(showId: String) {
        showDao.deleteUserShowAndTracks(showId, userId)

        syncTracksStorageWithDataBase()
    }

    suspend fun deleteShowsFromDB(showId: List<String>) {
        showDao.deleteUserShowsAndTracks(showId, userId)

        syncTracksStorageWithDataBase()
    }

    suspend fun getOfflinePlaylistCount(): Int = playlistDao.countUserPlaylists(userId)

    suspend fun getDownloadedShows(): List<RecordDetails> {
        val shows = showDao.getUserShows(userId).map {
            it.toRecordDetails(jsonMapper)
        }
        shows.forEach {
            it.isOffline = isShowFullyDownloaded(it)
        }

        return shows
    }

    suspend fun getOfflineShowCount(): Int = showDao.getUserShowCount(userId)

    /**
     * Counts Loading and Failed rows as offline too, since only NotLoaded is excluded. distinct
     * drops repeated ids.
     */
    override suspend fun getOfflineTracks(tracksIds: List<String>): List<String> {
        val tracks = database.getTracksByIds(tracksIds)
        return tracks.filter { it.offlineState != OfflineState.NotLoaded }
            .mapNotNull { it.trackId }
            .distinct()
    }

    /**
     * A missing row, or any state other than Loaded, gives false.
     */
    override suspend fun isOffline(trackId: String): Boolean =
        database.getTrackById(trackId)?.offlineState == OfflineState.Loaded

    suspend fun getPlaylist(playlistId: String): Playlist? {
        return playlistDao.getPlaylistWithBusinessModels(
            playlistId,
            userId
        )?.toPlaylist()
    }

    suspend fun getPlaylists(): List<Playlist> {
        return playlistDao.getPlaylistsWithBusinessModels(userId).map {
            it.toPlaylist()
        }
    }

    suspend fun getShow(showId: String): RecordDetails? {
        return showDao.getUserShowWithTracksById(showId, userId)?.toRecordDetails(jsonMapper)?.also {
            it.isOffline = isShowFullyDownloaded(it)
        }
    }

    suspend fun getTrackStatus(trackId: String): DownloadStatus {
        // A track with no row reports NotLoaded.
        val dbTrack = database.getTrackById(trackId) ?: return DownloadStatus.NotLoaded
        return getTrackInfo(dbTrack.offlineState, dbTrack.trackId)
    }

    suspend fun getTrackIdsByOfflineStates(states: List<OfflineState>): List<String> =
        database.getTrackIdsByOfflineStates(states)

    suspend fun makePlaylistOffline(playlist: Playlist) {
        addPlaylist(playlist)
        syncTracksStorageWithDataBase()
    }

    suspend fun makeShowOffline(show: RecordDetails) {
        addShowToDB(show)
        syncTracksStorageWithDataBase()
    }

    /**
     * Runs in the background. Downloads are migrated first, then the user rows are rekeyed from
     * the given id to the current preference title.
     */
    fun migrateDBData(userId: String) {
        coroutineScope.launch {
            downloader.migrateToExoplayerDownload()
            migrateUser(userId)
        }
    }

    /**
     * The pass is cancelled and awaited first, so it cannot start downloads while Loading files
     * are being deleted. The job is complete by then, so the completion handler runs clear at
     * once. Without any job, clear runs directly.
     */
    suspend fun onLogout(identifier: String) {
        job?.cancelAndJoin()
        database.getTracksWithBusinessModel(OfflineState.Loading, identifier).forEach {
            deleteTrackFile(it.dbTrack.trackId.toInt())
        }
        job?.invokeOnCompletion { clear() } ?: clear()
    }

    /**
     * Drops every manager download and resets the stored states, so the following pass downloads
     * everything again.
     */
    suspend fun reloadAllLoadedTracksFromUnreachableSDCard() {
        downloadManager().removeAllDownloads()
        database.resetOfflineStates()
        syncTracksStorageWithDataBase()
    }

    suspend fun reloadAllTracks() {
        // Starts one child coroutine per Loaded track, all sharing one media source factory. It
        // stops creating children once the scope is cancelled, and awaitAll waits for the children
        // already started.
        withContext(Dispatchers.Default) {
            val tracks = database.getTracksWithBusinessModel(
                OfflineState.Loaded, userPreferences.getTitle()
            )
            val mediaSourceFactory = ProgressiveMediaSource.Factory(storageManager.upstreamFactory)
            tracks.map { dbTrack ->
                if (!isActive) return@withContext
                async {
                    checkQualityAndReloadTrack(dbTrack, mediaSourceFactory)
                }
            }.awaitAll()
        }
    }

    suspend fun removeCurrentDownloads() {
        showDao.deleteAllUserShowsWithTracks(userId)
        playlistDao.deleteAllPlaylistsWithTracksByUserId(userId)
        // Runs the pass in the caller's coroutine rather than through job. The call returns only
        // after deletions finish, but it is not ordered against a pass held in job.
        syncTracksStorageWithDataBaseAsync()
    }

    suspend fun removePlaylist(playlistId: String) {
        playlistDao.deletePlaylist(
            playlistId,
            userId
        )
        syncTracksStorageWithDataBase()
    }

    suspend fun removePlaylists(playlistsIds: List<String>) {
        playlistDao.deletePlaylistsWithTracks(
            playlistsIds,
            userId
        )
        syncTracksStorageWithDataBase()
    }

    suspend fun renamePlaylist(playlistId: String, name: String) = playlistDao.updatePlaylistTitle(name, playlistId)

    suspend fun updatePlaylistImage(playlistId: String, imageUrl: String) {
        // Does nothing when the playlist is not stored for this user.
        val playlist = playlistDao.getPlaylistWithTracks(playlistId, userId)?.playlist ?: return
        playlistDao.insertOrReplacePlaylists(listOf(playlist.copy(imageUrl = imageUrl)))
    }

    suspend fun retryTrack(track: Track) {
        database.updateOfflineState(
            track.id,
            OfflineState.Loading
        )
        syncTracksStorageWithDataBase()
    }

    /**
     * All tracks are set to Loading before a single pass is requested for the whole group.
     */
    private suspend fun retryTracks(tracks: List<Track>) {
        tracks.forEach {
            database.updateOfflineState(
                it.id,
                OfflineState.Loading
            )
        }
        syncTracksStorageWithDataBase()
    }

    private suspend fun addPlaylist(playlist: Playlist) {
        playlistDao.insertReplace(playlist.toDb(), userId)
        addPlaylistTracks(playlist)
    }

    /**
     * Inserts with ignore, so tracks already stored keep their state and only new ones start as
     * Loading.
     */
    private suspend fun addPlaylistTracks(playlist: Playlist) {
        database.insertPlaylistTracksIgnore(playlist.tracks.map {
            it.toDbTrackWithBusinessModel(
                OfflineState.Loading,
                providerAvailability
            )
        }, playlist.id, userId)
    }

    private suspend fun addShowToDB(show: RecordDetails) {
        showDao.upsertShow(show.toDbShow(jsonMapper), userId)
        addShowTracks(show)
    }

    private suspend fun addShowTracks(show: RecordDetails) {
        database.insertShowTracksIgnore(show.tracks.map {
            it.toDbTrackWithBusinessModel(
                OfflineState.Loading,
                providerAvailability
            )
        }, show.id, userId)
    }

    /**
     * True for a show with no tracks, because none over an empty list is true.
     */
    private suspend fun isShowFullyDownloaded(show: RecordDetails): Boolean {
        return show.tracks.none { !it.isOffline }
    }

    /**
     * Skips tracks that have no manager download or whose quality cannot be read. For example, a
     * Standard file reloads once the settings resolve to HiRes because high-quality streaming is
     * now allowed.
     */
    private suspend fun checkQualityAndReloadTrack(
        dbTrack: DBTrackWithBusinessModel,
        mediaSourceFactory: MediaSource.Factory
    ) {
        val download = downloadManager().getDownload(dbTrack.dbTrack.trackId) ?: return
        val downloaded = getDownloadedTrackQuality(download, mediaSourceFactory) ?: return
        val currentQuality = qualityProvider.resolveQuality(
            subscriptionProvider.subscription.canStreamHighQuality()
        )
        if (downloaded != currentQuality) {
            reloadTrack(dbTrack.toTrack())
        }
    }

    /**
     * Any exception from addTrack marks the track Failed, and a later sync pass puts it back to
     * Loading.
     */
    private suspend fun downloadTrack(track: Track) {
        try {
            downloader.addTrack(track)
        } catch (e: Exception) {
            markTrackFailed(track.id)
        }
    }

    private suspend fun getDownloadedTrackQuality(
        download: Download,
        mediaSourceFactory: MediaSource.Factory
    ): AudioQuality? {
        // Probing returns a future whose get blocks, so get runs on the IO dispatcher. A failed
        // probe gives null, so the track is not reloaded. Only the first format of the first group
        // is checked.
        val metadataFuture = MetadataRetriever.retrieveMetadata(mediaSourceFactory, download.request.toMediaItem())
        val trackGroups = try {
            withContext(Dispatchers.IO) { metadataFuture.get() }
        } catch (e: ExecutionException) {
            return null
        }
        if (trackGroups.isEmpty) return null
        val trackGroup = trackGroups.get(0)
        if (trackGroup.length == 0) return null
        // Lossless and immersive audio formats count as hi-res
        return when (trackGroup.getFormat(0).sampleMimeType) {
            "audio/raw", "audio/alac", "audio/flac", "audio/mha1", "audio/mhm1" -> AudioQuality.HiRes
            else -> AudioQuality.Standard
        }
    }

    private suspend fun getTrackInfo(state: OfflineState?, trackId: String): DownloadStatus {
        return when (state ?: return DownloadStatus.NotLoaded) {
            OfflineState.Loaded -> DownloadStatus.Successful
            // Loading is reported together with the downloader's progress for that track id.
            OfflineState.Loading -> DownloadStatus.Running.withProgress(downloader.getProgress(trackId))
            OfflineState.Failed -> DownloadStatus.Error
            else -> DownloadStatus.NotLoaded
        }
    }

    /**
     * The old file goes first, then the row is set to Loading, so a finished callback from the new
     * download finds the row to update.
     */
    private suspend fun reloadTrack(track: Track) {
        val string = track.id
        deleteTrackFile(string.toInt())
        database.updateOfflineState(
            string,
            OfflineState.Loading
        )
        downloadTrack(track)
    }

    /**
     * Stored playlists missing from the incoming list are deleted. Each remaining one stored for
     * the user gets an update. An incoming empty imageUrl falls back to the image URL already
     * stored, and otherwise null is passed to the mapper.
     */
    suspend fun syncPlaylists(playlists: List<DownloadableMedia>) {
        val playlistIds = playlists.map { it.id }
        val userId = userId
        playlistDao.deletePlaylistsNotIn(playlistIds, userId)

        val updates = playlists.filter {
            playlistDao.getPlaylistWithTracks(it.id, userId) != null
        }.map { playlist ->
            val imageUrl =
                if (playlist.imageUrl.isEmpty()) fetchTrackUrl(playlist.id) else null
            playlist.toDbPlaylistUpdate(imageUrl)
        }
        playlistDao.upsert(updates, userId)
    }

    private suspend fun markTrackFailed(trackId: String) {
        database.updateOfflineState(trackId, OfflineState.Failed)
    }

    private suspend fun markTrackLoaded(trackId: String) {
        database.updateOfflineState(trackId, OfflineState.Loaded)
    }

    private suspend fun fetchTrackUrl(playlistId: String): String? = playlistDao.getPlaylistImageUrl(playlistId)

    private suspend fun migrateUser(userId: String) {
        // Rewrites rows kept under the given id so that they belong to the current preference
        // title.
        userDao.updateUserIdentifier(userId, this.userId)
    }

    private suspend fun isPlaylistOffline(playlistId: String): Boolean {
        // A playlist counts as offline when its row exists for the current user.
        return playlistDao.getPlaylistWithTracks(playlistId, userId) != null
    }
}
