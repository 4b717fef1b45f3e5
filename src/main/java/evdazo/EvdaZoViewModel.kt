/*
 * Events arrive through handleEvent, and each one ends in one or more emitState calls. The
 * strategy owns the item list, so after every change the model reads strategy.getItems() or a
 * filtered copy again and emits it as LoadedData. Network calls run on Dispatchers.IO through
 * withContext, while state is emitted from the caller's context. The connectivity callbacks of
 * BaseViewModel map onto the error states, and a lost connection leads to a forced reload once it
 * returns.
 */
package evdazo

import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.util4.ConnectivityMonitor
import browse.artists.strategy.EvdaZoStrategy
import followartist.FollowArtistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import ui.arch.BaseViewModel

/**
 * The artist browser: the strategy of the browser's mode loads the artists and says where a picked
 * artist leads; this model keeps the list state, the search filter and follow toggles.
 */
class EvdaZoViewModel(
    connectivityMonitor: ConnectivityMonitor,
    private val strategy: EvdaZoStrategy,
    private val mode: NavDestination,
    private val followArtistRepository: FollowArtistRepository,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<EvdaZoViewModel.Event, EvdaZoViewModel.State>(connectivityMonitor) {

    sealed class Event {
        data class LoadData(val forceUpdate: Boolean) : Event()
        data class FollowArtist(val artistId: String, val artistName: String) : Event()
        data class UnfollowArtist(val artistId: String, val artistName: String) : Event()
        data class ShowArtist(val artistId: String, val artistName: String) : Event()
        data class Filter(val action: Action) : Event() {
            sealed class Action
            data class SearchFocusChanged(val hasFocus: Boolean) : Action()
            data class QueryArtists(val query: String) : Action()
        }
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class LoadedData(val dataList: List<Section>) : State()
        data object EmptyData : State()
        data object NoConnectionError : State()
        data object UnexpectedError : State()
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> load(event.forceUpdate)
            is Event.FollowArtist -> setFollowed(event.artistId, event.artistName, true)
            is Event.UnfollowArtist -> setFollowed(event.artistId, event.artistName, false)
            is Event.ShowArtist -> strategy.onArtistSelected(event.artistId, event.artistName, mode)
            is Event.Filter -> filter(event.action)
        }
    }

    /** A list already loaded is shown again unless [forceUpdate] asks for a new load. */
    private suspend fun load(forceUpdate: Boolean) {
        // Example: on returning to the screen with forceUpdate false, the strategy's kept list is
        // shown again with no Loading state and no network call. If the kept list is empty, the
        // network is always used.
        val shown = strategy.getItems()
        if (!forceUpdate && shown.isNotEmpty()) {
            emitState(State.LoadedData(shown))
            return
        }
        emitState(State.Loading)
        // Only the load itself leaves the caller's dispatcher. A Success with an empty list
        // becomes EmptyData, and any error is passed to the base class's handleFailure.
        when (val result = withContext(Dispatchers.IO) { strategy.loadDataAndKeepResult() }) {
            is ApiResult.Success ->
                emitState(if (result.value.isEmpty()) State.EmptyData else State.LoadedData(result.value))
            is ApiResult.Error -> handleFailure(result)
        }
    }

    /** The row changes at once; a failed request puts it back. */
    private suspend fun setFollowed(artistId: String, artistName: String, isFollowed: Boolean) {
        // The strategy's list is changed and emitted before the request is sent, so the toggle
        // shows at once.
        strategy.updateFollowState(artistId, isFollowed)
        emitState(State.LoadedData(strategy.getItems()))
        val result = withContext(Dispatchers.IO) {
            if (isFollowed) followArtistRepository.followArtist(artistId)
            else followArtistRepository.unfollowArtist(artistId)
        }
        // Any result other than Success reverts the row. The follow is tracked in analytics only
        // when the server accepted the change.
        if (result is ApiResult.Success) {
            val action = if (isFollowed) AnalyticsEvents2.FollowEvent.FollowAction.Followed
                         else AnalyticsEvents2.FollowEvent.FollowAction.Unfollowed
            analytics.trackFollowing(artistId, artistName, action, null)
        } else {
            // The revert writes the opposite value rather than a saved copy, so it relies on the
            // row having held !isFollowed before the toggle.
            strategy.updateFollowState(artistId, !isFollowed)
            emitState(State.LoadedData(strategy.getItems()))
        }
    }

    /** While the search field has focus the list is flat and filtered; leaving it restores the letters. */
    private fun filter(action: Event.Filter.Action) {
        when (action) {
            is Event.Filter.QueryArtists -> emitState(State.LoadedData(strategy.filterByName(action.query)))
            is Event.Filter.SearchFocusChanged ->
                if (action.hasFocus) {
                    // Gaining focus filters with an empty query, so the list switches to its
                    // filtered form before any text is typed.
                    emitState(State.LoadedData(strategy.filterByName("")))
                } else {
                    // The cache is cleared before getItems, so the list emitted on leaving the
                    // field is read only after the strategy has dropped its cache.
                    strategy.clearCache()
                    emitState(State.LoadedData(strategy.getItems()))
                }
        }
    }

    override fun showNetworkError() {
        emitState(State.NoConnectionError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    override suspend fun onConnectionRestored() {
        // Only a screen that is showing NoConnectionError reloads, and it forces the reload, so a
        // list already on screen is not replaced when the connection returns.
        if (state.value == State.NoConnectionError) load(forceUpdate = true)
    }

    override fun onCleared() {
        // The strategy is detached before super.onCleared() runs.
        strategy.onDetached()
        super.onCleared()
    }
}
