/*
 * Connects a paging strategy, chosen from the list mode, to the release list screen. A Pager
 * builds pages with PagedBrowseAdapter over that strategy, maps each item through the strategy,
 * and caches the pages in viewModelScope. A collector republishes each PagingData as LoadedData
 * state. UI events pass through processEvent into a shared flow whose collector sends them to the
 * strategy, the player or the error handling. The view model registers as a connectivity listener
 * in init and unregisters in onCleared.
 */
package ui.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.paging.PagingStrategy
import app.paging.PagingStrategyFactory
import app.release.ReleaseData
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReleasesPagingViewModel(
    private val playContainerManager: PlayContainerManager,
    private val networkMonitor: ConnectivityMonitor,
    private val strategyFactory: PagingStrategyFactory,
    private val listMode: ReleasesPagingFragment.ListMode,
) : ViewModel(), ConnectivityListener {

    companion object {
        private const val PAGE_SIZE = 50
        private const val INITIAL_LOAD_SIZE = 50
    }

    /**
     * The strategy is created on first use, so the Pager factory, the item mapping and the event
     * handling all share one instance for this list mode.
     */
    private val strategy: PagingStrategy<*> by lazy { strategyFactory.createStrategy(listMode) }

    /**
     * Connectivity is checked when the error is handled, not when it happened: online gives
     * UnexpectedError, offline gives NoConnectionError.
     */
    private fun handleLoadError() {
        viewModelScope.launch {
            _stateFlow.emit(if (networkMonitor.isOnline()) {
                State.UnexpectedError
            } else {
                State.NoConnectionError
            })
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so a second Refresh in a row does not
     * reach collectors.
     */
    private val _stateFlow = MutableStateFlow<State>(State.Initial)
    val stateFlow: StateFlow<State> = _stateFlow

    sealed class Event {
        data class OpenRelease(val data: ReleaseData) : Event()
        data class PlayRelease(val releaseId: String, val closure: () -> Unit) : Event()
        data object LoadError : Event()
        data object SwitchSortType : Event()
    }

    /**
     * The initial load and later pages both request 50 items. cachedIn lets a new collector reuse
     * loaded pages instead of reloading them.
     */
    private val pagingData: Flow<PagingData<ReleaseData>> = Pager(
        PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = INITIAL_LOAD_SIZE)
    ) {
        PagedBrowseAdapter(strategy)
    }.flow.map { page -> page.map { strategy.createItem(it) } }.cachedIn(viewModelScope)

    sealed class State {
        data object Initial : State()
        data class LoadedData(val data: PagingData<ReleaseData>?) : State()
        data object NoConnectionError : State()
        data object UnexpectedError : State()
        data object Refresh : State()
    }

    sealed class Effect {
        data object ShowNoConnectionDialog : Effect()
    }

    private val _eventFlow = MutableSharedFlow<Event>()

    private val _effectFlow = MutableSharedFlow<Effect>()
    /**
     * It has no replay, so an effect emitted while nothing collects is lost.
     */
    val effectFlow: MutableSharedFlow<Effect> = _effectFlow


    init {
        _eventFlow.onEach { event ->
            when (event) {
                Event.LoadError -> handleLoadError()
                is Event.OpenRelease -> strategy.onItemClick(event.data)
                is Event.PlayRelease -> play(event)
                Event.SwitchSortType -> strategy.toggleSortOrder()
            }
        }.launchIn(viewModelScope)
        // collectLatest cancels handling of an older PagingData when a newer one arrives.
        viewModelScope.launch(Dispatchers.Default) {
            pagingData.collectLatest {
                _stateFlow.emit(State.LoadedData(it))
            }
        }
        networkMonitor.addListener(this)
    }

    private suspend fun play(event: Event.PlayRelease) {
        // When offline, the closure still runs, then the dialog effect is emitted and nothing is
        // played.
        if (!networkMonitor.isOnline()) {
            event.closure()
            viewModelScope.launch {
                _effectFlow.emit(Effect.ShowNoConnectionDialog)
            }
            return
        }
        // Video lists are opened through the paging strategy instead of the player
        if (listMode == ReleasesPagingFragment.ListMode.RecentlyAddedVideos || listMode is ReleasesPagingFragment.ListMode.ArtistVideos) {
            strategy.onSearch(event.releaseId)
            event.closure()
        } else {
            playContainerManager.playRecord(event.releaseId, event.closure)
        }
    }

    fun processEvent(event: Event) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    /**
     * A regained connection emits Refresh so the screen can reload.
     */
    override fun onAvailable() {
        viewModelScope.launch {
            _stateFlow.emit(State.Refresh)
        }
    }

    override fun onCleared() {
        networkMonitor.removeListener(this)
    }
}
