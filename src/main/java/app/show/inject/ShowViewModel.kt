/*
 * Drives a show page: it loads one show or album by id or url, with its favourite status and a
 * first page of similar releases, and publishes the page as State while one-off UI actions go out
 * as Effect on a shared flow. Intents from the view arrive in handleEvent and fan out to loading,
 * playback, download, favourite and analytics methods. Most actions read the shared show and
 * showData fields, and handleSuccess is the only place that rebuilds showData and emits Loaded, so
 * reloads, download changes and policy changes all end there. Until loadData has set show, most
 * actions return early or only show a dialog.
 */
package app.show.inject

import app.analytics4.AnalyticsTracker
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import api2.ShowsApi
import ui.arch.BaseViewModel
import app.playback3.ConcurrencyHelper
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics5.AnalyticsEvents2
import favorites.FavoriteStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import api.library.LibraryService
import queue.QueueItemType
import app.menu.PopupMenuManager
import net.bravatec.livephish.player.MediaContainer
import result.ApiResult
import pagination.PagedLoader
import app.catalog.paging.ItemPageSource
import app.playback.ui.Player
import playback.wrapper.ActiveContainerProvider
import app.di.factory.ShowContentPolicy
import app.di.factory.ShowRepository
import app.artist.container.DefaultContainerData as RecommendedContent
import app.artist.page.ArtistPageMapper
import app.di.factory.getShowName
import items.ArtistItem
import app.catalog.RecordDetails
import app.catalog.Track
import releases.ReleaseItem
import sharemenu.ShareKind
import sharemenu.ShareSheet
import showpage.data.ShowPageSongData
import app.di.StorageConfig
import app.playback.model.PlaybackItem
import app.util4.ConnectivityMonitor
import app.util4.DelayedRunner
import app.util4.SpaceCheckResult

/**
 * Built through Factory with the show id, url, opening screen and more-like-this flag; the other
 * arguments are injected. showId is a var so that SetShowId can point the same instance at another
 * show.
 */
@HiltViewModel(assistedFactory = ShowViewModel.Factory::class)
class ShowViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val analytics: AnalyticsTracker,
    private val containerFactory: ShowContentPolicy,
    private val showRepository: ShowRepository,
    private val libraryService: LibraryService,
    private val player: Player,
    private val playbackQueue: ActiveContainerProvider,
    private val showsApi: ShowsApi,
    private val workManager: WorkManager,
    private val storage: StorageConfig,
    private val concurrency: ConcurrencyHelper,
    @Assisted("show_id") private var showId: String?,
    @Assisted("show_url") private val showUrl: String?,
    @Assisted private val openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
    @Assisted private val fromMoreLikeThis: Boolean,
) : BaseViewModel<ShowViewModel.Intent, ShowViewModel.State>(connectivityMonitor) {
    /**
     * Neighbour show ids, copied from the show by updateNeighborIds after each rebuild and cleared
     * by changeShowId.
     */
    private var nextId: String? = null
    private var previousId: String? = null
    /**
     * Makes logShowPageOpened report at most once for the life of this instance, even after
     * SetShowId.
     */
    private var showPageLogged: Boolean = false
    /**
     * Local favourite flag: flipped at once by toggleFavorite, overwritten by each completed
     * loadData, and passed into every rebuild and menu.
     */
    private var isFavorite: Boolean = false
    /**
     * Model behind the Loaded state; replaced on each handleSuccess, with its recommendations list
     * carried into the new model by the callers.
     */
    private var showData: LoadedShowData? = null
    /**
     * Current show; null until loadData gets one and again after changeShowId.
     */
    private var show: RecordDetails? = null
    /**
     * Created lazily for the current show id with a page size of 10; changeShowId drops it so the
     * next show gets its own loader.
     */
    private var similarReleasesLoader: PagedLoader<ReleaseItem, Unit>? = null
    private val debouncer = DelayedRunner(400L)
    /**
     * Created with no replay, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val events = MutableSharedFlow<Effect>()
    /**
     * Taken only by loadShowFromLocalDatabase; the other callers of handleSuccess do not lock it.
     */
    private val localReload = Mutex()

    /**
     * A policy change rebuilds the page from the current show, because checks such as isVisible,
     * isPlayableNow and getTracks go through containerFactory.
     */
    private val containerListener = object : RenmeFenProvider.Listener {
        override fun onPolicyChanged(policy: RenmeFen) {
            viewModelScope.launch(Dispatchers.IO) {
                invalidateTracks()
            }
        }
    }

    init {
        // Paired with removeListener in onCleared, so the listener does not outlive this instance.
        containerFactory.addListener(containerListener)
    }

    /**
     * Starts the reload in viewModelScope rather than in the caller's coroutine, so the caller
     * does not wait for it.
     */
    override suspend fun onConnectionRestored() {
        viewModelScope.launch {
            loadData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        containerFactory.removeListener(containerListener)
    }

    override fun showNetworkError() {
        emitState(State.NoConnectionError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    /**
     * Single entry for view intents; each branch maps one Intent subclass to one action, and the
     * when must cover every subclass.
     */
    override suspend fun handleEvent(intent: Intent) {
        when (intent) {
            Intent.Initial -> loadData()
            Intent.CheckNeighborIds -> checkNeighborIds()
            is Intent.SetShowId -> changeShowId(intent.id)
            is Intent.DownloadCompleted -> onDownloadCompleted(intent.id)
            is Intent.OpenShowMenu -> openShowMenu(intent.anchorView, intent.popupMenuManager)
            is Intent.OpenTrackMenu -> openTrackMenu(intent.track, intent.anchorView, intent.popupMenuManager)
            is Intent.DownloadShow -> downloadShow(intent.storageInfo)
            Intent.RemoveDownload -> removeDownload()
            Intent.PlayContainer -> playContainer()
            Intent.LogShowPageOpened -> logShowPageOpened()
            Intent.SwitchFavorite -> toggleFavorite()
            is Intent.LogRecommendationOpened -> logRecommendationOpened(intent.container)
            Intent.LoadMoreRecommended -> loadMoreRecommended()
            is Intent.RetryTrack -> retryTrack(intent.track)
            Intent.InvalidateTracks -> invalidateTracks()
            is Intent.PlayTrack -> playTrack(intent.track)
        }
    }

    /**
     * The menu gets a snapshot of the show, favourite, download and network state taken at call
     * time; track is null for the show menu.
     */
    private fun openMenu(type: ShareKind, track: Track?, anchorView: View, menu: PopupMenuManager) {
        ShareSheet(
            type,
            track,
            show,
            containerFactory,
            isFavorite,
            isShowDownloaded(),
            isNetworkAvailable(),
            anchorView,
            menu
        ).share()
    }

    private fun openShowMenu(anchorView: View, menu: PopupMenuManager) {
        openMenu(ShareKind.SHOW, null, anchorView, menu)
    }

    private fun openTrackMenu(track: Track?, anchorView: View, menu: PopupMenuManager) {
        openMenu(ShareKind.TRACK, track, anchorView, menu)
    }

    /**
     * With neither an id nor a url the method returns after Loading with no further state.
     * Otherwise it rewinds paging, fetches the show, then runs the first recommendations page
     * alongside the favourite-status request and judges failure only after both have finished.
     */
    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            emitState(State.Loading)
            if (showId.isNullOrBlank() && showUrl.isNullOrBlank()) return@withContext
            // On a first load or after changeShowId show is still null, so no loader exists and
            // this does nothing; on a reload it rewinds the existing loader.
            getSimilarReleasesLoader()?.reset()
            showData?.recommendations?.clear()

            // Errors from each unwrapResult call end up here; only the first is reported.
            val listError = mutableListOf<ApiResult.Error<*>>()
            val response = showRepository.searchShows(showId, showUrl)
            val loadedShow = unwrapResult(response, listError)
            show = loadedShow
            // Skipped when containerFactory reports offline, leaving recommendations null so the
            // page is built without them.
            val loadRecommendedShows = if (containerFactory.isOnline) {
                async { getSimilarReleasesLoader()?.loadNext() }
            } else {
                null
            }
            // Asked only when a show came back with an id; this request runs while the
            // recommendations page loads.
            val favoriteResponse = loadedShow?.id?.let { libraryService.getFavoriteStatus(it) }
            val favoriteStatusData = favoriteResponse?.let { unwrapResult(it, listError) }
            val recommendations = loadRecommendedShows?.await()?.let { mapRecommendations(it, true) }
            // Failure is reported only when no show came back; a failed favourite request with a
            // loaded show just leaves isFavorite false below. With no errors and no show, nothing
            // more is emitted.
            if (listError.isNotEmpty() && loadedShow == null) {
                handleFailure(listError.first())
                return@withContext
            }
            isFavorite = favoriteStatusData?.isFavorite ?: false
            if (loadedShow != null) {
                handleSuccess(loadedShow, recommendations)
            }
        }
    }

    /**
     * Builds a fresh LoadedShowData from the given show with the current download, network and
     * favourite state, appends the recommendations passed in, emits Loaded, then refreshes the
     * neighbour ids.
     */
    private suspend fun handleSuccess(
        data: RecordDetails,
        recommendationData: List<ShowPageSongData>?,
    ) {
        showData = LoadedShowData(
            data,
            containerFactory,
            showRepository.getShowTracks(data),
            isShowDownloaded(),
            showUrl,
            isNetworkAvailable(),
            isFavorite
        )
        showData?.let { loaded ->
            if (recommendationData != null) {
                loaded.recommendations.addAll(recommendationData)
            }
            // Set from whether the loader has another page; false when no loader exists.
            loaded.isPlaybackEnabled = getSimilarReleasesLoader()?.hasNextKey() ?: false
            emitState(State.Loaded(loaded))
        }
        updateNeighborIds()
    }

    /** Rebuilds the page from the current show, keeping the loaded recommendations. */
    private suspend fun invalidateTracks() {
        // Does nothing until a show has loaded.
        val currentShow = show ?: return
        handleSuccess(currentShow, showData?.recommendations ?: emptyList())
    }

    /**
     * Returns the cached loader, or builds one once a show id is known; returns null before any
     * show has loaded.
     */
    private fun getSimilarReleasesLoader(): PagedLoader<ReleaseItem, Unit>? {
        similarReleasesLoader?.let { return it }
        val id = show?.id ?: return null
        return PagedLoader(ItemPageSource(id, showsApi), 10).also { similarReleasesLoader = it }
    }

    /**
     * Example: five releases map to three rows, the last with a null second item; when isFirstPage
     * is true only row 0 has the header flag set.
     */
    private suspend fun mapRecommendations(releases: List<ReleaseItem>, isFirstPage: Boolean): List<ShowPageSongData> =
        withContext(Dispatchers.Default) {
            // isFirstPage is true only for the page loaded together with the show.
            // Two recommendations a row; the first row of the first page carries the header.
            releases.map { ArtistPageMapper.toPageModel(it, containerFactory) }.chunked(2)
                .mapIndexed { i, row -> ShowPageSongData(isFirstPage && i == 0, row[0], row.getOrNull(1)) }
        }

    /**
     * Does nothing while no show has loaded, since there is then no loader. Loading and mapping
     * run off the main thread; the list update and state go out on Main.
     */
    private fun loadMoreRecommended() {
        viewModelScope.launch(Dispatchers.IO) {
            val similarReleases = getSimilarReleasesLoader() ?: return@launch
            val releases = similarReleases.loadNext()
            val items = mapRecommendations(releases, false)
            withContext(Dispatchers.Main) {
                // This state carries only the new page. Every page loaded is kept in
                // showData.recommendations, so that a rebuild shows them all.
                showData?.recommendations?.addAll(items)
                emitState(State.RecommendedShowsLoaded(items, similarReleases.hasNextKey()))
            }
        }
    }

    /**
     * Checks run in order: network, a loaded show, then playability, where an unplayable show gets
     * the proposal dialog and keeps its favourite state. The flag and FavoriteUpdated change at
     * once, while the debounced block reads isFavorite when it runs, not when the tap happened.
     */
    private fun toggleFavorite() {
        if (showNoConnectionIfOffline()) return
        val selectedShow: RecordDetails = show ?: return
        if (!containerFactory.isPlayableNow(selectedShow)) {
            showProposalDialog()
            return
        }
        isFavorite = !isFavorite
        emitViewEvent(Effect.FavoriteUpdated(isFavorite))
        showData?.isFavoriteShow = isFavorite
        // Rapid toggles are collapsed into a single server update
        debouncer.run {
            val id = selectedShow.id
            logFavoriteChanged(isFavorite)
            viewModelScope.launch(Dispatchers.IO) {
                if (isFavorite) libraryService.saveFavorite(id) else libraryService.removeFavorite(id)
            }
        }
    }

    private fun showProposalDialog() {
        emitViewEvent(Effect.ProposalDialog)
    }

    /**
     * Tracks already on the device may play offline; others need the network. A track the policy
     * does not show opens the proposal dialog instead.
     */
    private fun playTrack(track: Track) {
        if (!track.isOffline && showNoConnectionIfOffline()) return
        val currentShow: RecordDetails = show ?: return
        if (!containerFactory.isVisible(track, currentShow)) {
            showProposalDialog()
            return
        }
        val container = MediaContainer(
            containerFactory.getTracks(currentShow),
            if (currentShow.isAlbum()) QueueItemType.ALBUM else QueueItemType.SHOW,
            containerFactory.isPurchased(currentShow.id),
            currentShow.isOffline,
            currentShow.id
        )
        val index = container.tracks.indexOfFirst { it.id == track.id }
        // If another container is active, the view is asked to start this one at the track; if
        // this show is already the active container, the player seeks to the track through the
        // callback registered with concurrency.
        if (!playbackQueue.isCurrentContainer(container)) {
            emitViewEvent(Effect.PlayContainer(container, index))
            return
        }
        concurrency.registerCallback { seekAndPlay(index) }
    }

    /**
     * Example: a downloaded show whose tracks are all offline plays without network; a downloaded
     * show with one stream-only track, or any show not downloaded, needs a connection first, else
     * the no-connection dialog is shown.
     */
    private fun playContainer() {
        val isDownloaded = showData?.isDownloadedShow ?: false
        val hasStreamOnlyTracks = show?.tracks?.any { !it.isOffline } ?: false
        if (!isDownloaded && showNoConnectionIfOffline()) return
        if (isDownloaded && hasStreamOnlyTracks && showNoConnectionIfOffline()) return
        val currentShow = show ?: return
        val container = MediaContainer(
            containerFactory.getTracks(currentShow),
            if (currentShow.isAlbum()) QueueItemType.ALBUM else QueueItemType.SHOW,
            containerFactory.isPurchased(currentShow.id),
            currentShow.isOffline,
            currentShow.id
        )
        // No index is passed here, unlike playTrack.
        emitViewEvent(Effect.PlayContainer(container))
    }

    /**
     * Clears everything tied to the old show before loading, so getSimilarReleasesLoader builds a
     * loader for the new id and no stale neighbour ids remain.
     */
    private suspend fun changeShowId(newShowId: String?) {
        previousId = null
        nextId = null
        show = null
        similarReleasesLoader = null
        showId = newShowId
        loadData()
    }

    /**
     * Returns true, after queuing the dialog, when external storage is not available, telling the
     * caller to stop.
     */
    private fun showSdCardErrorIfUnavailable(): Boolean =
        if (!storage.isExternalStorageAvailable) {
            emitViewEvent(Effect.SDCardNotRespondDialog)
            true
        } else {
            false
        }

    /**
     * Returns true and queues TransferringDialog when the first work tagged StorageTransferWorker
     * is running; only the first entry of the list is checked. The Future's get blocks, so it runs
     * on IO.
     */
    private suspend fun checkStorageTransferring(): Boolean {
        val workInfos = withContext(Dispatchers.IO) {
            workManager.getWorkInfosByTag("StorageTransferWorker").get()
        }
        if (workInfos.firstOrNull()?.state == WorkInfo.State.RUNNING) {
            emitViewEvent(Effect.TransferringDialog)
            return true
        }
        return false
    }

    /**
     * Network and downloadability are checked on the caller's thread, and a null showData skips
     * the downloadability check. Storage, running transfers, a loaded show and free space are then
     * checked on IO, each stopping with its own dialog before the media type is tracked and the
     * show is reloaded.
     */
    private fun downloadShow(storageInfo: SpaceCheckResult) {
        if (showNoConnectionIfOffline()) return
        val data = showData
        if (data != null && !data.isDownloadable) {
            showProposalDialog()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (showSdCardErrorIfUnavailable()) return@launch
            if (checkStorageTransferring()) return@launch
            val currentShow = show ?: return@launch
            if (!storageInfo.isEnough) {
                emitViewEvent(Effect.SpaceErrorDialog(storageInfo.needToFreeSpace))
                return@launch
            }
            // isShow decides Show; anything else is tracked as Album.
            val kind = if (currentShow.isShow()) PlaybackItem.ContentType.Show else PlaybackItem.ContentType.Album
            analytics.trackMediaType(
                kind,
                currentShow.artistName ?: "",
                currentShow.artistId,
                currentShow.displayTitle,
                currentShow.id
            )
            showRepository.removeShow(currentShow)
            loadShowFromLocalDatabase()
        }
    }

    /**
     * Reloads only when the finished id belongs to one of this show's tracks; ids from other shows
     * are ignored.
     */
    private fun onDownloadCompleted(id: String) {
        if (show?.tracks?.map { it.id }?.contains(id) == true) {
            loadShowFromLocalDatabase()
        }
    }

    private fun loadShowFromLocalDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reloads (one a finished download) run one at a time: each updates the shared show in
            // place and builds the tracks from it, so an older reload still building would land
            // after a newer one with its tracks' old states.
            localReload.withLock {
                // Returning from launch inside withLock still releases the lock, because withLock
                // unlocks in a finally block.
                val currentShow = show ?: return@launch
                // A null result from updateShow ends the reload without a new state.
                val dbShowInfo = showRepository.updateShow(currentShow) ?: return@launch
                val recommendations = showData?.recommendations ?: emptyList()
                handleSuccess(dbShowInfo, recommendations)
            }
        }
    }

    fun getEvents(): SharedFlow<Effect> = events

    /**
     * Emitting from a new coroutine lets non-suspending callers, and those on IO, send effects.
     */
    private fun emitViewEvent(value: Effect) {
        viewModelScope.launch {
            events.emit(value)
        }
    }

    override fun getInitialState(): State {
        return State.Initial
    }

    /**
     * Stops when a storage transfer is running. Otherwise the session is deleted, the in-memory
     * show is marked not offline, and the page is rebuilt with the same recommendations; network
     * is not checked.
     */
    private fun removeDownload() {
        viewModelScope.launch(Dispatchers.IO) {
            if (checkStorageTransferring()) {
                return@launch
            }
            val recordDetails = show ?: return@launch
            showRepository.deleteSession(recordDetails.id)
            recordDetails.isOffline = false
            handleSuccess(recordDetails, showData?.recommendations ?: emptyList())
        }
    }

    /**
     * Saves the track through the repository, then rebuilds from the local database so the track's
     * new state shows.
     */
    private fun retryTrack(track: Track) {
        viewModelScope.launch(Dispatchers.IO) {
            showRepository.saveTrack(track)
            loadShowFromLocalDatabase()
        }
    }

    private fun isShowDownloaded(): Boolean =
        show?.isOffline ?: false

    private fun isNetworkAvailable(): Boolean =
        environment.isOnline()

    /**
     * Returns true, after queuing NoConnectionDialog, when offline; callers return on true.
     */
    private fun showNoConnectionIfOffline(): Boolean {
        if (environment.isOnline()) return false
        emitViewEvent(Effect.NoConnectionDialog)
        return true
    }

    private fun seekAndPlay(position: Int) {
        player.seekToItem(position)
        player.play()
    }

    /**
     * Runs after every rebuild, so the view receives NeighborIdsLoaded each time, even when the
     * ids have not changed.
     */
    private fun updateNeighborIds() {
        previousId = show?.prevId
        nextId = show?.nextId
        emitViewEvent(Effect.NeighborIdsLoaded(previousId, nextId))
    }

    private fun checkNeighborIds() {
        // The ids are re-emitted once either neighbour is known.
        if (!previousId.isNullOrEmpty() || !nextId.isNullOrEmpty()) {
            emitViewEvent(Effect.NeighborIdsLoaded(previousId, nextId))
        }
    }

    /**
     * Logs once per instance, only after a show has loaded and when the opener is not Undefined;
     * the source label becomes more shows like this when fromMoreLikeThis is set. Example: tracks
     * present and hasSvod true gives AudioAndVideo; no tracks and no hasSvod gives Undefined.
     */
    private fun logShowPageOpened() {
        val showInfo = show ?: return
        if (showPageLogged) return
        if (openedFrom == AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.Undefined) return
        val source = if (fromMoreLikeThis) "more shows like this" else openedFrom.label
        val mediaType = when {
            showInfo.tracks.isNotEmpty() && showInfo.hasSvod -> AnalyticsEvents2.ShowPageEvent.ShowContentType.AudioAndVideo
            showInfo.tracks.isNotEmpty() && !showInfo.hasSvod -> AnalyticsEvents2.ShowPageEvent.ShowContentType.AudioOnly
            showInfo.tracks.isEmpty() && showInfo.hasSvod -> AnalyticsEvents2.ShowPageEvent.ShowContentType.VideoOnly
            else -> AnalyticsEvents2.ShowPageEvent.ShowContentType.Undefined
        }
        analytics.trackFollowState(
            showInfo.getShowName(),
            showInfo.artistId ?: "",
            showInfo.formattedDate ?: "",
            showInfo.id,
            isFavorite,
            showInfo.isOffline,
            source,
            mediaType
        )
        showPageLogged = true
    }

    private fun logRecommendationOpened(container: ArtistItem) {
        val showInfo = show ?: return
        // Items that are not RecommendedContent are ignored without logging.
        val recommended = container as? RecommendedContent ?: return
        analytics.trackShowMove(
            showInfo.artistName ?: "",
            showInfo.artistId ?: "",
            showInfo.formattedDate ?: "",
            showInfo.id,
            recommended.artistName,
            recommended.containerId,
            recommended.title ?: ""
        )
    }

    /**
     * Called from the debounced favourite block with the value current when it runs.
     */
    private fun logFavoriteChanged(newValue: Boolean) {
        val showInfo = show ?: return
        analytics.setFavourite(
            showInfo.artistName ?: "",
            showInfo.artistId,
            showInfo.displayTitle,
            showInfo.id,
            newValue
        )
    }

    /**
     * Every subclass needs a branch in handleEvent.
     */
    sealed class Intent {
        data object Initial : Intent()
        data class SetShowId(val id: String?) : Intent()
        data object CheckNeighborIds : Intent()
        data object SwitchFavorite : Intent()
        data object InvalidateTracks : Intent()
        data object LoadMoreRecommended : Intent()
        data object PlayContainer : Intent()
        data class PlayTrack(val track: Track) : Intent()
        data object LogShowPageOpened : Intent()
        data class LogRecommendationOpened(val container: ArtistItem) : Intent()
        data class DownloadShow(val storageInfo: SpaceCheckResult) : Intent()
        data class DownloadCompleted(val id: String) : Intent()
        data class RetryTrack(val track: Track) : Intent()
        data object RemoveDownload : Intent()
        data class OpenShowMenu(val anchorView: View, val popupMenuManager: PopupMenuManager) : Intent()
        data class OpenTrackMenu(
            val track: Track?,
            val anchorView: View,
            val popupMenuManager: PopupMenuManager,
        ) : Intent()
    }

    /**
     * Loaded replaces the whole page; RecommendedShowsLoaded carries only the newest page of rows
     * and whether another page can load.
     */
    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val data: LoadedShowData) : State()
        data object UnexpectedError : State()
        data object NoConnectionError : State()
        data class RecommendedShowsLoaded(
            val recommendations: List<ShowPageSongData>,
            val isShowMoreVisible: Boolean,
        ) : State()
    }

    /**
     * One-off actions sent through events rather than kept as state, so a view that is not
     * collecting misses them.
     */
    sealed class Effect {
        data object NoConnectionDialog : Effect()
        data object ProposalDialog : Effect()
        data object SDCardNotRespondDialog : Effect()
        data object UnexpectedErrorDialog : Effect()
        data object TransferringDialog : Effect()
        data class NeighborIdsLoaded(val previousId: String?, val nextId: String?) : Effect()
        data class SpaceErrorDialog(val needToFreeSpace: String) : Effect()
        data class FavoriteUpdated(val isFavorite: Boolean) : Effect()
        data class PlayContainer(val container: MediaContainer, val index: Int? = null) : Effect()
    }

    /**
     * Supplies the assisted values; the show_id and show_url names keep the two String? parameters
     * apart.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("show_id") showId: String?,
            @Assisted("show_url") showUrl: String?,
            @Assisted openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
            @Assisted fromMoreLikeThis: Boolean,
        ): ShowViewModel
    }
}
