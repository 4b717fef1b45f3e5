/*
 * Drives a screen where the user picks artists to follow from paged recommendations. Screen
 * actions go through processEvent into a shared flow that init collects, and each event is routed
 * to its own handler. Handlers do their work on IO coroutines and keep artists in a shared mutable
 * list. They publish results through the state flow and a separate progress flow. A connectivity
 * listener is registered in init and removed in onCleared. Saving ends by closing the screen or
 * opening the main screen, depending on a stored preference.
 */
package app.ui.personalization

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.FollowEvent
import app.analytics5.AnalyticsEvents2.TelbeTraEvent
import app.preferences.UserPreferences
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import result.ApiResult
import data.paging.PageSource
import followartist.FollowArtistRepository
import telbetra.TelbeTraArtistData
import telbetra.TelbeTraHeaderData
import telbetra.TelbeTraItem
import telbetra.TelbeTraShowMore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R

/**
 * entryPoint picks the flow type reported to analytics; pager both loads recommendations and holds
 * the counter published as progress.
 */
class TelbeTraViewModel(
    private val application: Application,
    private val networkMonitor: ConnectivityMonitor,
    private val navigator: Navigator,
    private val followRepository: FollowArtistRepository,
    private val analytics: AnalyticsTracker,
    private val sessionManager: UserPreferences,
    private val pager: PageSource,
    private val entryPoint: FollowMode
) : AndroidViewModel(application) {

    /**
     * The collector in init runs handlers one at a time. ShowMore suspends it until its load ends,
     * while the other handlers return after launching work, so their results can interleave.
     */
    sealed class UiEvent {
        data object Init : UiEvent()
        data object LoadData : UiEvent()
        data object Skip : UiEvent()
        data object ShowMore : UiEvent()
        data class SelectArtist(val artistId: String) : UiEvent()
        data object SaveSelected : UiEvent()
    }

    /**
     * A load emits LoadedData with the current items, then Loading, then a final LoadedData,
     * NetworkError or UnexpectedError.
     */
    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data class LoadedData(val dataList: List<TelbeTraItem>) : UiState()
        data object NetworkError : UiState()
        data object UnexpectedError : UiState()
    }

    sealed class ProgressEvent {
        data class ProgressUpdatedEvent(val progressPercentage: Int) : ProgressEvent()
    }

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, and an emit made
     * while the collector is busy suspends until it is free.
     */
    private val eventFlow: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    private val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Initial)
    /**
     * Same unbuffered setup, so progress updates emitted while nothing collects are lost.
     */
    private val progressFlow: MutableSharedFlow<ProgressEvent> = MutableSharedFlow()
    /**
     * Read and written from IO coroutines; every write locks on the list itself.
     */
    private val artists = mutableListOf<TelbeTraArtistData>()
    /**
     * Computed once on first use; entryPoint never changes, so the cached value stays correct.
     */
    private val selectionState by lazy { resolveStartTarget() }

    // Reloads the list when it is still empty.
    private val networkListener = object : ConnectivityListener {
        override fun onAvailable() {
            if (artists.isEmpty()) {
                loadDataEvent()
            }
        }
    }

    val state: StateFlow<UiState>
        get() = stateFlow
    val progress: SharedFlow<ProgressEvent>
        get() = progressFlow

    init {
        eventFlow
            .onEach(::handleEvent)
            .launchIn(viewModelScope)

        networkMonitor.addListener(networkListener)
    }

    /**
     * The returned Job completes once the event is handed to the collector; the handling may still
     * be running after that.
     */
    fun processEvent(event: UiEvent) : Job {
        return viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * FavoritesMode always reports Onboarding, while Recommendations reports whatever flowType it
     * carries.
     */
    private fun resolveStartTarget() : TelbeTraEvent.FollowFlowType {
        return when(val mode = entryPoint){
            FollowMode.FavoritesMode -> TelbeTraEvent.FollowFlowType.Onboarding
            is FollowMode.Recommendations -> mode.flowType
        }
    }

    /**
     * Header first, then a snapshot of the artists copied under the lock, then a ShowMore row only
     * while the pager has more pages; for example, 3 artists with more pages give 5 items.
     */
    private fun buildItems(): List<TelbeTraItem> = buildList {
        add(TelbeTraHeaderData(application.getString(R.string.follow_your_favorites_recommendations_description)))
        synchronized(artists) { addAll(artists) }
        if (pager.hasMore) {
            add(TelbeTraShowMore)
        }
    }

    /**
     * Each call starts its own coroutine, so the caller never waits for the state to be set.
     */
    private fun emitState(state: UiState) = viewModelScope.launch {
        stateFlow.emit(state)
    }

    private suspend fun handleEvent(event: UiEvent) {
        when (event) {
            UiEvent.Init -> applyInitialState()
            UiEvent.LoadData -> loadDataEvent()
            UiEvent.Skip -> skipEvent()
            UiEvent.ShowMore -> showMoreEvent()
            is UiEvent.SelectArtist -> selectArtistEvent(event.artistId)
            UiEvent.SaveSelected -> saveSelectedEvent()
        }
    }

    /**
     * Only reports the flow type; the state stays Initial until a load runs.
     */
    private fun applyInitialState() {
        analytics.trackFlowType(selectionState)
    }

    /**
     * An unreachable server and no internet both map to NetworkError; backend problems and any
     * other throwable map to UnexpectedError.
     */
    private suspend fun handleError(e: Throwable) {
        when (e) {
            is NetworkException.BackendTechnicalProblemsException -> emitUnexpectedError()
            is NetworkException.ServerUnreachableException -> emitNetworkError()
            is NetworkException.NoInternetException -> emitNetworkError()
            else -> emitUnexpectedError()
        }
    }

    /**
     * Returns the success value, or null after an error state has been emitted, so callers
     * continue only through ?.let. A result that is neither Success nor Failure counts as
     * unexpected.
     */
    private suspend fun <T> handleResult(result: ApiResult<T>): T? {
        return when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                handleError(result.exception)
                null
            }
            else -> {
                emitUnexpectedError()
                null
            }
        }
    }

    /**
     * Shows the current items at once, then stops with NetworkError when offline. Otherwise it
     * loads one page and replaces the whole list with it, treating null as empty, before
     * publishing items and progress.
     */
    private fun loadDataEvent() {
        viewModelScope.launch (Dispatchers.IO) {
            emitState(UiState.LoadedData(dataList = buildItems()))
            if (!networkMonitor.isOnline()) {
                emitNetworkError()
                return@launch
            }
            emitState(UiState.Loading)
            val recommended = try {
                pager.loadMore()
            } catch (e: Throwable) {
                handleError(e)
                return@launch
            }
            synchronized(artists) {
                artists.clear()
                artists.addAll(recommended.orEmpty())
            }
            emitState(UiState.LoadedData(dataList = buildItems()))
            updateProgress()
        }
    }

    /**
     * Skipping still runs the save path, so selected artists are tracked and sent to the
     * repository as on save.
     */
    private fun skipEvent() {
        analytics.trackSubscriptionView()
        saveSelectedEvent()
    }

    /**
     * When offline, the screen closes at once, and nothing is tracked or sent to the repository.
     */
    private fun saveSelectedEvent() {
        if (!networkMonitor.isOnline()){
            finishScreen()
            return
        }
        viewModelScope.launch (Dispatchers.IO){
            emitState(UiState.Loading)
            val recommendations = pager.items
            // Selected artists from the list plus the pager's items form the single list whose ids
            // and names are used below.
            val selectedItems = synchronized(artists) { artists.filter { it.isSelected } } + recommendations
            val followedArtists = selectedItems.map { it.artist.id }
            val followedArtistsName = selectedItems.map { it.artist.name }
            analytics.trackArtistsFlow(followedArtists, followedArtistsName, selectionState)
            // Entries already selected in the pager's saved items are left out of the per-artist
            // tracking; with no saved items, every entry is tracked.
            val defaultSelected = pager.savedItems?.filter { it.isSelected } ?: emptyList()
            val onlySelected = selectedItems.filter { it !in defaultSelected }
            onlySelected.forEach {
                analytics.trackFollowing(it.artist.id, it.artist.name, FollowEvent.FollowAction.Followed, "recommendations initiation flow")
            }
            // Navigation happens only on success and is switched to Main; on failure handleResult
            // has already set an error state.
            handleResult(followRepository.unfollowArtists(ids = followedArtists))?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    finishScreen()
                }
            }
        }
    }

    /**
     * Flips isSelected on the matching artist inside the lock and reads back the new copy; first
     * throws if the id is not in the list.
     */
    private fun selectArtistEvent(artistId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedArtist = synchronized(artists) {
                artists.replaceAll { item -> if (item.artist.id == artistId) item.copy(isSelected = !item.isSelected) else item }
                artists.first{ it.artist.id == artistId }
            }
            pager.pageIndex = when(selectedArtist.isSelected){
                true -> pager.pageSize + 1
                false -> pager.pageSize - 1
            }
            // Publishes the updated list, then pushes pager.pageIndex as progress.
            emitState(UiState.LoadedData(dataList = buildItems()))
            updateProgress()
        }
    }

    /**
     * Runs inside the collector's coroutine, so later events wait until it ends. When offline it
     * does nothing, and new items are appended rather than replacing the list.
     */
    private suspend fun showMoreEvent() {
        withContext(Dispatchers.IO) {
            if (!networkMonitor.isOnline()) return@withContext
            val moreRecommended = try {
                pager.loadMore()
            } catch (e: Throwable) {
                handleError(e)
                return@withContext
            }
            synchronized(artists) { artists.addAll(moreRecommended.orEmpty()) }
            emitState(UiState.LoadedData(dataList = buildItems()))
        }
    }

    private fun emitNetworkError() {
        emitState(UiState.NetworkError)
    }

    private fun emitUnexpectedError() {
        emitState(state = UiState.UnexpectedError)
    }

    /**
     * The value sent is pager.pageIndex as it is when this coroutine runs, not when it is
     * launched.
     */
    private fun updateProgress() = viewModelScope.launch(Dispatchers.Default) {
        progressFlow.emit(ProgressEvent.ProgressUpdatedEvent(pager.pageIndex))
    }

    /**
     * A true isWhatsNewOpened closes this screen; false opens the main screen.
     */
    private fun finishScreen() {
        if(sessionManager.isWhatsNewOpened){
            navigator.close()
        } else {
            navigator.showMain()
        }
    }

    /**
     * Removing the listener stops the monitor from calling into a cleared view model.
     */
    override fun onCleared() {
        networkMonitor.removeListener(listener = networkListener)
        super.onCleared()
    }
}
