/*
 * Drives a paged list of live audio streams. LoadData actions fetch pages of PAGE_SIZE items from
 * the repository into tracks, and each track is stamped with its current playback state. The list
 * then reaches the screen as a State. Two listeners, registered in init and removed in onCleared,
 * re-emit the list when the repository reports fresh data or the player changes state. One-off UI
 * events such as the promo dialog go through a separate shared flow, and connection recovery
 * resumes loading at the current list size.
 */
package app.brimerex

import androidx.lifecycle.viewModelScope
import app.home.HomeNavigator
import app.home.SettingsGate
import app.home.section2.LiveAudioStreamData
import app.playback.ui.Player
import app.preferences.BannerPreferences
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import data.timesensitive.BrimeRexRepository
import data.timesensitive.RefreshTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.getOrNull
import result.ApiResult
import track.state.TrackStateListener
import track.state.TrackStateProvider
import ui.arch.BaseViewModel

class BrimeRexViewModel(
    private val trackStore: HomeNavigator,
    connectivityMonitor: ConnectivityMonitor,
    private val navigator: PlayContainerManager,
    private val storage: BannerPreferences,
    private val promoFlags: SettingsGate,
    private val refreshManager: BrimeRexRepository,
    private val audioPlayer: Player,
    private val trackStateProvider: TrackStateProvider
) : BaseViewModel<BrimeRexViewModel.Action, BrimeRexViewModel.State>(
    connectivityMonitor
) {

    companion object {
        /**
         * Items per request. Offsets count items, not pages, so the second page starts at offset
         * 15.
         */
        private const val PAGE_SIZE = 15
    }

    /**
     * There is no replay, so an event emitted while nothing collects eventsReceiver is not kept
     * for a later collector.
     */
    private val events = MutableSharedFlow<ViewEvent>()

    val eventsReceiver: SharedFlow<ViewEvent> get() = events

    /**
     * Holds every loaded page in order. Each update assigns a new list rather than changing this
     * one, so a LoadedData already emitted keeps its contents.
     */
    private var tracks: List<LiveAudioStreamData> = mutableListOf()

    /**
     * Runs on each player state change. Unlike emitLoadedData, it emits LoadedData even when the
     * list is empty.
     */
    private val trackStateListener = object : TrackStateListener() {
        override fun onStateChanged() {
            viewModelScope.launch {
                updateTracksStates()
                emitState(State.LoadedData(tracks))
            }
        }
    }

    /**
     * Only a non-null result triggers a re-emit, and it re-emits the tracks already held rather
     * than the result's own list.
     */
    private val refreshListener = object : RefreshTracker<LiveAudioStreamData>() {
        override fun onDataLoaded(result: ApiResult<List<LiveAudioStreamData>?>) {
            super.onDataLoaded(result)
            result.getOrNull()?.let {
                viewModelScope.launch {
                    emitLoadedData()
                }
            }
        }
    }

    /**
     * Paired with the removals in onCleared, so neither the repository nor the player keeps
     * calling this view model after it is cleared.
     */
    init {
        refreshManager.addListener(refreshListener)
        audioPlayer.addListener(trackStateListener)
    }

    override fun getInitialState(): State = State.Loading

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.LoadData -> loadData(event.offset)
            is Action.PlayAudioStream -> playTrack(event.data)
            is Action.OpenAudioStreamPage -> saveTrack(event.data)
        }
    }

    /**
     * Passing the current size continues after the last loaded item. With 30 tracks it requests
     * offset 30; with none it reloads from the start and shows Refreshing.
     */
    override suspend fun onConnectionRestored() {
        loadData(tracks.size)
    }

    override fun showNetworkError() {
        emitState(State.EndOfList)
    }

    override fun hideNetworkError() {
        emitState(State.Error)
    }

    private suspend fun emitLoadedData() {
        if (tracks.isEmpty()) {
            emitState(State.Empty)
            return
        }

        updateTracksStates()
        emitState(State.LoadedData(tracks))
    }

    /**
     * Runs on the IO dispatcher. When offline it stops before touching tracks, so the list held
     * stays as it was.
     */
    private suspend fun loadData(offset: Int) = withContext(Dispatchers.IO) {
        if (offset == 0) {
            emitState(State.Refreshing)
        }

        if (!environment.isOnline()) {
            showNetworkError()
            return@withContext
        }

        val errors = mutableListOf<ApiResult.Error<*>>()
        // Each page replaces the list from its offset on, so a first page (asked again by a
        // recreated screen) starts it anew; a null result adds nothing but still falls through to
        // the error check.
        tracks = tracks.take(offset) + (unwrapResult(
            refreshManager.loadData(
                BrimeRexRepository.Params(
                    PAGE_SIZE,
                    offset
                )
            ),
            errors
        ) ?: emptyList())
        // Only the first collected error is reported
        if (errors.isNotEmpty()) {
            handleFailure(errors.first())
            return@withContext
        }

        emitLoadedData()
    }

    /**
     * Copies each track with the state the provider reports for its id. The order and length of
     * the list are unchanged.
     */
    private suspend fun updateTracksStates() = withContext(Dispatchers.Default) {
        tracks = tracks.map { it.copy(trackState = trackStateProvider.getReleaseTrackStateOnMain(it.id)) }
    }

    private fun processViewEvent(event: ViewEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    private fun playTrack(track: LiveAudioStreamData) {
        if (promoFlags.isDownloadEnabled) {
            processViewEvent(ViewEvent.ShowPromoDialog(track.id, storage))
        }
        // The options are shown whether or not the promo dialog event was sent.
        navigator.showTrackOptions(track.streamParams)
    }

    private fun saveTrack(track: LiveAudioStreamData) {
        trackStore.openLiveAudioStream(track)
    }

    override fun onCleared() {
        super.onCleared()
        refreshManager.removeListener(refreshListener)
        audioPlayer.removeListener(trackStateListener)
    }

    sealed class State {
        object Loading : State()
        object Refreshing : State()
        object Error : State()
        object EndOfList : State()
        object Empty : State()
        data class LoadedData(val data: List<LiveAudioStreamData>) : State()
    }

    sealed class Action {
        data class PlayAudioStream(val data: LiveAudioStreamData) : Action()
        data class OpenAudioStreamPage(val data: LiveAudioStreamData) : Action()
        data class LoadData(val offset: Int) : Action()
    }

    sealed class ViewEvent {
        data class ShowPromoDialog(
            val liveStreamId: String,
            val storage: BannerPreferences
        ) : ViewEvent()
    }
}
