/*
 * Drives a library screen: intents from the base class arrive in handleEvent, and three listeners
 * registered in init (subscription, connectivity and livestream refresh) each launch a reload.
 * Init first emits items from repository and then calls loadData. loadData emits Loading, then
 * emits either the repository items when offline or the livestreamRepository items traced by
 * screenLoader. One-off notifications use a shared flow kept apart from state, and every listener
 * added in init is removed in onCleared.
 */
package library

import androidx.lifecycle.viewModelScope
import tracing.AnalyticsEvent
import stash.response.StashItem
import app.library.item.LibraryItem
import app.library2.GetAllDataUseCase
import app.library2.LibraryItemsUseCaseDelegate
import app.performance.FirebasePerformanceMonitor
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import result.ApiResult
import data.timesensitive.PreviewMyLivestreamsRepository
import data.timesensitive.RefreshTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.arch.BaseViewModel

@HiltViewModel
class MyLibraryViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val repository: LibraryItemsUseCaseDelegate,
    private val livestreamRepository: GetAllDataUseCase,
    private val livestreamsManager: PreviewMyLivestreamsRepository,
    private val networkMonitor: SubscriptionProvider,
    private val screenLoader: FirebasePerformanceMonitor
) : BaseViewModel<MyLibraryViewModel.Intent2, MyLibraryViewModel.State>(connectivityMonitor) {

    /**
     * No replay or extra buffer: emit returns at once when nobody collects, so the event is
     * dropped, and otherwise it suspends until the collectors receive it.
     */
    private val viewEvents = MutableSharedFlow<Event>()

    private val subscriptionListener = SubscriptionListener {
        viewModelScope.launch {
            loadData()
        }
    }

    private val connectivityListener = object : ConnectivityListener {

        override fun onAvailable() {
            viewModelScope.launch {
                loadData()
            }
        }
    }

    /**
     * Keeps the base tracker's handling through super, then reloads whether the result succeeded
     * or failed.
     */
    private val myLivestreamsListener = object : RefreshTracker<StashItem>() {
        override fun onDataLoaded(result: ApiResult<List<StashItem>?>) {
            super.onDataLoaded(result)

            viewModelScope.launch {
                loadData()
            }
        }
    }

    init {
        networkMonitor.addListener(subscriptionListener)
        connectivityMonitor.addListener(connectivityListener)
        livestreamsManager.addListener(myLivestreamsListener)
    }

    override fun getInitialState(): State = State.Initial

    fun getViewEvents(): SharedFlow<Event> = viewEvents

    /**
     * Init shows the locally available items before fetching, while Refresh only fetches.
     */
    override suspend fun handleEvent(value: Intent2) = when (value) {
        Intent2.Init -> preloadData()
        Intent2.Refresh -> loadData()
    }

    override suspend fun onConnectionRestored() = Unit

    override fun showNetworkError() = Unit

    /**
     * Reached from the catch in loadData, so a failed fetch surfaces to the view as
     * UnexpectedError.
     */
    override fun hideNetworkError() {
        emitViewEvent(Event.UnexpectedError)
    }

    override fun onCleared() {
        super.onCleared()
        networkMonitor.removeListener(subscriptionListener)
        environment.removeListener(connectivityListener)
        livestreamsManager.removeListener(myLivestreamsListener)
    }

    /**
     * Launched in viewModelScope so that non-suspending callers can emit; returns the Job.
     */
    private fun emitViewEvent(event: Event) = viewModelScope.launch {
        viewEvents.emit(event)
    }

    private suspend fun emitPreloadedData(hasNetworkError: Boolean) {
        val data = repository()
        emitState(State.LoadedData(data, hasNetworkError))
    }

    private suspend fun preloadData() {
        // Runs on Main so the preloaded state is emitted before loadData starts.
        withContext(Dispatchers.Main) {
            emitPreloadedData(false)

            loadData()
        }
    }

    private suspend fun loadData() {
        withContext(Dispatchers.Main) {
            // A reload requested while Loading is current returns immediately, so a listener
            // firing during a fetch does not start a second one.
            with(state.value) {
                if (this is State.Loading) {
                    return@withContext
                }
            }

            emitState(State.Loading)

            // Offline: show the locally available items instead
            if (!environment.isOnline()) {
                // Taken from the subscription status; for example, offline and not subscribed
                // gives LoadedData(local items, true).
                val hasNetworkError = !networkMonitor.getSubscription().isSubscribed
                emitPreloadedData(hasNetworkError)
                return@withContext
            }

            // Any Exception from the traced call falls back to the repository items with the flag
            // false.
            val data = try {
                screenLoader.trace(AnalyticsEvent.MyLibraryScreenLoading) {
                    livestreamRepository()
                }
            } catch (e: Exception) {
                hideNetworkError()
                emitPreloadedData(false)
                return@withContext
            }

            emitState(State.LoadedData(data, false))
        }
    }

    /**
     * Initial holds only until the first emission; LoadedData replaces Loading on every completed
     * path.
     */
    sealed class State {
        data class LoadedData(
            val data: List<LibraryItem>,
            val hasNetworkError: Boolean
        ) : State()
        data object Loading : State()
        data object Initial : State()
    }

    sealed class Intent2 {
        data object Refresh : Intent2()
        data object Init : Intent2()
    }

    sealed class Event {
        data object UnexpectedError : Event()
    }
}
