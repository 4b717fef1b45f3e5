/*
 * Drives the purchased-library screen. The UI sends Actions to handleEvent, which loads data,
 * changes the sort order, refreshes or plays a single. Results go back as State values through
 * emitState and as one-shot Effects through a shared flow. A load starts a long-running collection
 * that emits LoadedData on every repository update, while the init block separately reports totals
 * to analytics. Connectivity callbacks from the base class move the state between Loading,
 * NotLoggedIn and Stopped.
 */
package app.hilt.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.data.factory.CommonDataSource
import app.data.factory.SinglePlaybackDataSource
import app.purchased.PurchasedSortOption
import app.ui.covers.CoverContainerData
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import ui.arch.BaseViewModel

@HiltViewModel
class PurchasedViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,

    private val repository: CommonDataSource,
    private val containerLoader: SinglePlaybackDataSource,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel<PurchasedViewModel.Action, PurchasedViewModel.State>(connectivityMonitor) {

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val effects = MutableSharedFlow<Effect>()

    init {
        // This runs for the ViewModel's lifetime; collectLatest cancels an unfinished trackCounts
        // call when a newer total arrives.
        viewModelScope.launch(Dispatchers.Default) {
            repository.totalFlow().collectLatest {
                // The pair is (singles, shows): singles are the tracks count.
                analyticsTracker.trackCounts(
                    it.first,
                    it.second
                )
            }
        }
    }

    sealed class State {
        object Initial : State()

        object NotLoggedIn : State()

        object Loading : State()

        data class LoadedData(val data: CommonDataSource.PurchasedLoadedData) : State()

        object Stopped : State()
    }

    sealed class Effect {
        object ScrollToTop : Effect()

        object OpenPlayer : Effect()
    }

    sealed class Action {
        object LoadData : Action()

        object Refresh : Action()

        data class UpdateSortBy(val option: PurchasedSortOption) : Action()

        data class PlaySingle(
            val data: CoverContainerData,
            val playContainerManager: PlayContainerManager,
            val closure: () -> Unit,
        ) : Action()
    }

    fun getEffects(): SharedFlow<Effect> = effects


    override fun getInitialState(): State = State.Initial

    /**
     * Because the state is now Loading, loadData's in-progress guard returns early until some
     * other state is emitted.
     */
    override suspend fun onConnectionRestored() {
        emitState(State.Loading)
        effects.emit(Effect.ScrollToTop)
    }

    override fun showNetworkError() {
        emitState(State.NotLoggedIn)
    }

    override fun hideNetworkError() {
        emitState(State.Stopped)
    }

    /**
     * The when is exhaustive over the sealed Action, so a new Action subclass must get a branch
     * here or the code will not compile.
     */
    override suspend fun handleEvent(action: Action) = when (action) {
        Action.LoadData -> loadData()
        is Action.UpdateSortBy -> updateSortBy(action.option)
        Action.Refresh -> handleConnectivity()

        is Action.PlaySingle -> playSingle(action)
    }


    private suspend fun loadData(): Unit = withContext(Dispatchers.Default) {
        if (!environment.isOnline()) {
            emitState(State.NotLoggedIn)
            return@withContext
        }
        // Skips starting a second repository collection while a load is still marked in progress.
        if (state.value is State.Loading) {
            return@withContext
        }

        emitState(State.Loading)

        // The collection is launched instead of awaited, so loadData returns at once while every
        // later repository emission keeps replacing the state.
        viewModelScope.launch(Dispatchers.Default) {
            repository.getFlow(viewModelScope).collectLatest {
                emitState(State.LoadedData(it))
            }
        }
    }

    /**
     * A null container leads to the OpenPlayer effect instead of playback; in both branches the
     * closure runs on the main thread.
     */
    private suspend fun playSingle(action: Action.PlaySingle) = withContext(Dispatchers.Default) {
        val container: MediaContainer? = containerLoader.loadSingleContainer(action.data)

        if (container != null) {
            withContext(Dispatchers.Main) {
                action.playContainerManager.playMediaContainer(container, artistName = "purchased singles")
                action.closure.invoke()
            }
        } else {
            effects.emit(Effect.OpenPlayer)

            withContext(Dispatchers.Main) {
                action.closure.invoke()
            }
        }
    }

    private suspend fun updateSortBy(option: PurchasedSortOption) {
        // The order is analytics, then the new sort order, then ScrollToTop, so the list starts at
        // its top after reordering.
        analyticsTracker.trackSorting(
            option.analyticsSortType,
            AnalyticsEvents2.MyLibraryEvent.LibrarySection.PurchasedShows
        )

        repository.setSortOrder(option)

        effects.emit(Effect.ScrollToTop)
    }
}
