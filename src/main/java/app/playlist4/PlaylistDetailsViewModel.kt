/*
 * Drives the playlist details screen: actions enter through handleEvent, screen data leaves as
 * State via emitState, and one-off signals go out on the events SharedFlow. loadData fetches the
 * playlist header, stores it in currentPlaylist and then asks playlistApi for tracks; tracks
 * arrive separately through the flow collected in init and reach handleLoadResult, which can only
 * publish Loaded once the header exists. Mutating actions share performNetworkAction, which gates
 * on connectivity and wraps the request in loading events. playlistApi is started in init and
 * stopped in onCleared, so its lifetime matches the ViewModel.
 */
package app.playlist4

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics4.AnalyticsTracker
import result.ApiResult
import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.Track
import app.di.StorageConfig
import app.media.metadata.ExtendedMediaItem
import app.playlist.di.PlaylistTrackData
import app.playlist.di.PlaylistTracksManager
import app.util4.ConnectivityMonitor
import app.util4.FreeSpaceChecker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import request.getOrNull
import ui.arch.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel(assistedFactory = PlaylistDetailsViewModel.Factory::class)
class PlaylistDetailsViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val playlistRepository: UserDataApi,
    private val mediaRepository: AnalyticsTracker,
    private val playlistApi: PlaylistTracksManager,
    private val downloadChecker: FreeSpaceChecker,
    private val playerState: StorageConfig,
    private val workManager: WorkManager,
    @Assisted private val playlistId: String,
    @Assisted private val fromShare: Boolean,
) : BaseViewModel<PlaylistDetailsViewModel.Action, PlaylistDetailsViewModel.State>(
    connectivityMonitor
) {

    /**
     * With default MutableSharedFlow settings there is no replay, so events emitted while nothing
     * collects are dropped.
     */
    sealed class Event {
        data object Close : Event()
        data object NetworkError : Event()
        data object UnexpectedError : Event()
        data class EditPlaylist(val details: Playlist) : Event()
        data object UnreachableSdCardSelected : Event()
        data class ConfirmRetryDownload(val track: Track) : Event()
        data class NotEnoughSpace(val requiredSpace: String) : Event()
        data class SharePlaylist(val shareable: ExtendedMediaItem) : Event()
        data class AddToPlaylist(val details: Playlist) : Event()
        data class PlayNext(val container: MediaContainer) : Event()
        data class PlayLast(val container: MediaContainer) : Event()
        data object StorageTransferInProgress : Event()
        data object ShowTracksLoading : Event()
        data object HideTracksLoading : Event()
        data object ShowActionLoading : Event()
        data object HideActionLoading : Event()
        data class PlayContainer(
            val container: MediaContainer,
            val shouldShuffle: Boolean,
            val startIndex: Int?
        ) : Event()
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data object NetworkError : State()
        data object UnexpectedError : State()
        /**
         * tracks is null while only the header is known; handleLoadResult fills it when the track
         * flow delivers.
         */
        class Loaded(
            val playlist: PlaylistInfo,
            val tracks: List<PlaylistTrackData>?
        ) : State()
    }

    sealed class Action {
        data object LoadData : Action()
        data object LoadMoreTracks : Action()
        data class Play(val shouldShuffle: Boolean) : Action()
        data class PlayTrack(val index: Int) : Action()
        data class DeleteTrack(val track: Track, val index: Int) : Action()
        data class RetryFailedDownload(val track: Track) : Action()
        data class ConfirmRetryFailedDownload(val track: Track) : Action()
        data object Download : Action()
        data object RemoveDownload : Action()
        data object EditPlaylist : Action()
        data object DeletePlaylist : Action()
        data object AddAllTracksToPlaylist : Action()
        data object SharePlaylist : Action()
        data object PlayNext : Action()
        data object PlayLast : Action()
        data object SaveShared : Action()
        data object RefreshTracks : Action()
    }

    internal val events = MutableSharedFlow<Event>()
    /**
     * Makes the offline-toggle analytics fire at most once per ViewModel, even across reloads.
     */
    private var reported = false
    /**
     * Header shared by loadData, deleteTrack and handleLoadResult; null until the first successful
     * load.
     */
    private var currentPlaylist: PlaylistInfo? = null

    init {
        // The track collector is launched before start(), so results produced after starting go to
        // handleLoadResult.
        viewModelScope.launch {
            playlistApi.getTracksFlow().collect(::handleLoadResult)
        }

        playlistApi.start()
    }

    override fun getInitialState(): State = State.Initial

    fun getEventFlow(): SharedFlow<Event> = events

    override suspend fun handleEvent(action: Action) {
        when (action) {
            is Action.LoadData -> loadData()
            is Action.LoadMoreTracks -> loadMoreTracks()
            is Action.Play -> play(action.shouldShuffle, null)
            is Action.PlayTrack -> play(false, action.index)
            is Action.DeleteTrack -> deleteTrack(action.track, action.index)
            is Action.RetryFailedDownload -> retryFailedDownload(action.track)
            is Action.ConfirmRetryFailedDownload -> playlistApi.downloadTrack(action.track)
            is Action.Download -> download()
            is Action.RemoveDownload -> removeDownload()
            is Action.EditPlaylist -> editPlaylist()
            is Action.DeletePlaylist -> deletePlaylist()
            is Action.AddAllTracksToPlaylist -> addToPlaylist()
            is Action.SharePlaylist -> sharePlaylist()
            is Action.PlayNext -> addToQueue(true)
            is Action.PlayLast -> addToQueue(false)
            is Action.SaveShared -> saveShared()
            is Action.RefreshTracks -> refreshTracks()
        }
    }

    /**
     * A regained connection reloads the header and tracks from scratch.
     */
    override suspend fun onConnectionRestored() = loadData()

    override fun showNetworkError() {
        emitState(State.NetworkError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    override fun onCleared() {
        super.onCleared()
        playlistApi.stop()
    }

    private suspend fun loadData() = withContext(Dispatchers.IO) {
        emitState(State.Loading)

        val errors = mutableListOf<ApiResult.Error<*>>()
        // A shared playlist is looked up by id alone; an owned one passes the offline flag as the
        // negation of the current connectivity.
        val result = when (fromShare) {
            true -> playlistRepository.getSubscriptionById(playlistId)
            false -> playlistRepository.getSubscription(playlistId, !environment.isOnline())
        }
        // unwrapResult fills errors; the first error, if any, decides the failure path.
        val playlist = unwrapResult(result, errors)

        when {
            errors.isNotEmpty() -> handleFailure(errors.first())
            playlist == null -> hideNetworkError()
            else -> {
                trackPlaylistView(playlist)
                // The header must be stored before tracks load, because handleLoadResult ignores
                // tracks while currentPlaylist is null.
                setPlaylistInfo(playlist)
            }
        }
    }

    private suspend fun setPlaylistInfo(playlist: DownloadableMedia) {
        val playlistInfo = PlaylistInfo(
            name = playlist.name,
            tracksCount = playlist.size,
            durationSeconds = playlist.totalRunningTime
        )
        currentPlaylist = playlistInfo

        emitState(State.Loaded(playlistInfo, null))
        loadMoreTracks()
    }

    private suspend fun loadMoreTracks() {
        // Tracks loading is shown only around the loadData call; the tracks themselves come back
        // through the collected flow.
        events.emit(Event.ShowTracksLoading)
        playlistApi.loadData(
            params = PlaylistTracksManager.Params(
                playlistId = playlistId,
                isShared = fromShare
            )
        )

        events.emit(Event.HideTracksLoading)
    }

    private suspend fun refreshTracks() {
        playlistApi.reloadWithParams(
            params = PlaylistTracksManager.Params(
                playlistId = playlistId,
                isShared = fromShare
            )
        )
    }

    private suspend fun play(shouldShuffle: Boolean, startIndex: Int?) {
        // Shuffle and a start index are mutually exclusive; the caller gets
        // IllegalArgumentException instead of a play event.
        if (startIndex != null && shouldShuffle) {
            throw IllegalArgumentException("Cannot play specific track when shuffling")
        }

        // A failed load yields null from getOrNull and becomes UnexpectedError.
        val container = playlistApi.loadMediaContainer(playlistId, true, fromShare).getOrNull()
        if (container != null) {
            events.emit(Event.PlayContainer(container, shouldShuffle, startIndex))
        } else {
            events.emit(Event.UnexpectedError)
        }
    }

    /**
     * Updates the header optimistically before the server call. Example: 10 tracks of 3000 s and a
     * 200 s track give 9 tracks and 2800 s on screen at once. If the returned list still has 10 or
     * more tracks, the delete is treated as failed and the original header is restored; if the
     * count reaches 0, Close is emitted.
     */
    private suspend fun deleteTrack(track: Track, index: Int) = withContext(Dispatchers.IO) {
        if (!environment.isOnline()) {
            events.emit(Event.NetworkError)

            return@withContext
        }

        // Without a loaded header there is nothing to adjust, so the delete is skipped.
        val originalPlaylist = currentPlaylist ?: return@withContext
        val originalTrackCount = originalPlaylist.tracksCount

        val updatedPlaylist = originalPlaylist.copy(
            tracksCount = originalTrackCount - 1,
            durationSeconds = originalPlaylist.durationSeconds - track.duration
        )
        currentPlaylist = updatedPlaylist

        emitState(State.Loaded(updatedPlaylist, playlistApi.getTracksSnapshot()))

        val tracks = playlistApi.deleteTrack(playlistId, track.playlistTrackId?.toString(), index)
        if (tracks.size >= originalTrackCount) {
            currentPlaylist = originalPlaylist
            emitState(State.Loaded(originalPlaylist, playlistApi.getTracksSnapshot()))

            return@withContext
        }

        if (updatedPlaylist.tracksCount == 0) {
            events.emit(Event.Close)
        }
    }

    private suspend fun retryFailedDownload(track: Track) {
        // `needToFreeSpace` carries the required-space text shown by NotEnoughSpace.
        val event = downloadChecker.checkVideoSpace(track).run {
            // ConfirmRetryDownload asks the user first; the actual download runs only on
            // ConfirmRetryFailedDownload.
            when (isEnough) {
                true -> Event.ConfirmRetryDownload(track)
                false -> Event.NotEnoughSpace(needToFreeSpace)
            }
        }

        events.emit(event)
    }

    private suspend fun download() {
        when {
            // Checks run in order: external storage first, then a running transfer, then
            // connectivity inside performNetworkAction.
            !playerState.isExternalStorageAvailable -> events.emit(Event.UnreachableSdCardSelected)
            isStorageTransferring() -> events.emit(Event.StorageTransferInProgress)
            else -> performNetworkAction(
                { playlistApi.loadAllTracks(playlistId) },
                { maybeDownloadPlaylist(it) }
            )
        }
    }

    private suspend fun maybeDownloadPlaylist(details: Playlist?) {
        if (details == null) {
            events.emit(Event.UnexpectedError)
            return
        }

        // The space check covers the whole playlist before anything is saved or tracked.
        val spaceCheck = downloadChecker.checkPlaylistSpace(details)
        if (!spaceCheck.isEnough) {
            events.emit(Event.NotEnoughSpace(spaceCheck.needToFreeSpace))
            return
        }

        mediaRepository.trackDownloadStart()
        playlistRepository.saveProfile(details)
        // Reloading tracks lets the list show the new download state.
        refreshTracks()
    }

    private fun isStorageTransferring(): Boolean {
        // get blocks the calling thread until WorkManager returns the work list.
        val workInfos = workManager.getWorkInfosForUniqueWork("StorageTransferWorker").get()

        // Only a RUNNING first entry counts; an enqueued transfer does not block downloads.
        return workInfos.firstOrNull()?.state == WorkInfo.State.RUNNING
    }

    /**
     * Runs on IO so the blocking transfer check stays off the caller's dispatcher.
     */
    private suspend fun removeDownload() = withContext(Dispatchers.IO) {
        when {
            isStorageTransferring() -> events.emit(Event.StorageTransferInProgress)
            else -> playlistApi.removeDownload(playlistId)
        }
    }

    private suspend fun editPlaylist() = performNetworkAction(
        { playlistApi.loadAllTracks(playlistId) },
        { events.emit(Event.EditPlaylist(it!!)) }
    )

    private suspend fun deletePlaylist() = performNetworkAction(
        { playlistRepository.deletePlaylist(playlistId) },
        { events.emit(Event.Close) }
    )

    private suspend fun sharePlaylist() = performNetworkAction(
        { playlistApi.loadAllTracks(playlistId) },
        { events.emit(Event.SharePlaylist(it!!)) }
    )

    private suspend fun addToPlaylist() = performNetworkAction(
        { playlistApi.loadAllTracks(playlistId) },
        { events.emit(Event.AddToPlaylist(it!!)) }
    )

    private suspend fun addToQueue(shouldShuffle: Boolean) {
        performNetworkAction(
            { playlistApi.loadMediaContainer(playlistId, false, fromShare) },
            {
                events.emit(
                    when (shouldShuffle) {
                        true -> Event.PlayNext(it!!)
                        false -> Event.PlayLast(it!!)
                    }
                )
            },
            {
                // Queueing is allowed offline only when a local profile exists for this playlist.
                if (environment.isOnline()) {
                    true
                } else {
                    playlistRepository.getProfile(playlistId) != null
                }
            }
        )
    }

    private suspend fun saveShared() = performNetworkAction(
        { playlistRepository.clearSession(playlistId) },
        { events.emit(Event.Close) }
    )

    // Runs the request off the main thread when allowed and hands its data to onSuccess.
    private suspend fun <D> performNetworkAction(
        request: suspend () -> ApiResult<D>,
        onSuccess: suspend (D) -> Unit,
        canPerform: suspend () -> Boolean = { environment.isOnline() },
    ) = withContext(Dispatchers.IO) {
        // canPerform defaults to connectivity; addToQueue passes its own check.
        if (!canPerform()) {
            events.emit(Event.NetworkError)

            return@withContext
        }

        events.emit(Event.ShowActionLoading)
        // getOrNull maps a failed result to null, so both an error and a missing payload end as
        // UnexpectedError.
        val data = request().getOrNull()
        events.emit(Event.HideActionLoading)

        when (data) {
            null -> events.emit(Event.UnexpectedError)
            else -> onSuccess(data)
        }
    }

    /**
     * Cases: data with no errors publishes Loaded only once a header exists, any error goes to
     * handleFailure, and no data with no errors goes to hideNetworkError.
     */
    internal fun handleLoadResult(result: ApiResult<List<PlaylistTrackData>>) {
        val errors = mutableListOf<ApiResult.Error<*>>()
        val tracks = unwrapResult(result, errors)

        when {
            errors.isEmpty() && tracks != null -> {
                val playlist = currentPlaylist
                // Tracks delivered before the header are not shown; setPlaylistInfo later triggers
                // a fresh load.
                if (playlist == null) {
                    hideNetworkError()
                } else {
                    emitState(State.Loaded(playlist, tracks))
                }
            }
            errors.isNotEmpty() -> handleFailure(errors.first())
            else -> hideNetworkError()
        }
    }

    private fun trackPlaylistView(playlist: DownloadableMedia) {
        if (reported) {
            return
        }

        mediaRepository.trackOfflineToggle(playlist.isOffline)
        reported = true
    }

    /**
     * Supplies the playlist id and whether it was opened from a share, the two values Hilt cannot
     * inject.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            playlistId: String,
            fromShare: Boolean,
        ): PlaylistDetailsViewModel
    }

}

/**
 * Forwards every emitted result to handleLoadResult, the same target as the collector in init.
 */
class PlaylistTracksCollector(
    private val viewModel: PlaylistDetailsViewModel
) : FlowCollector<ApiResult<List<PlaylistTrackData>>> {

    override suspend fun emit(value: ApiResult<List<PlaylistTrackData>>) {
        viewModel.handleLoadResult(value)
    }
}

/**
 * Same event sequence as the member version, but checkNetwork is required and no dispatcher switch
 * happens, so the request runs on the caller's context.
 */
private suspend inline fun <reified T : Any> PlaylistDetailsViewModel.performNetworkAction(
    crossinline checkNetwork: suspend () -> Boolean,
    crossinline onSuccess: suspend (T) -> Unit,
    crossinline request: suspend () -> ApiResult<T>
) {
    if (!checkNetwork()) {
        events.emit(PlaylistDetailsViewModel.Event.NetworkError)
        return
    }
    events.emit(PlaylistDetailsViewModel.Event.ShowActionLoading)
    val result = request().getOrNull()
    events.emit(PlaylistDetailsViewModel.Event.HideActionLoading)
    if (result == null) {
        events.emit(PlaylistDetailsViewModel.Event.UnexpectedError)
    } else {
        onSuccess(result)
    }
}
