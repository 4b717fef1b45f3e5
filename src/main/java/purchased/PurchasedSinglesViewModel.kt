/*
 * Drives the purchased-singles screen: from creation it collects paged purchased items from
 * PurchasedSinglesRepository and publishes each stream as LoadedData state. Events are routed
 * through handleEvent. Playback requires, in order, being online, a stashLabel, a fetched
 * container and a successful conversion. A failed step sets Failed state, while being offline only
 * raises a one-shot dialog effect.
 */
package purchased

import androidx.lifecycle.viewModelScope
import app.api2.ContainerApi
import androidx.paging.PagingData as PagedData
import app.hilt.viewmodel.PurchasedDataConverter
import app.purchased.PurchasedData
import app.purchased.PurchasedSortOption
import app.sorting.SortPreferences
import app.ui.covers.CoverContainerData
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.getOrNull
import javax.inject.Inject
import ui.arch.BaseViewModel

@HiltViewModel
class PurchasedSinglesViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val containerRepository: ContainerApi,
    private val purchasedSinglesRepository: PurchasedSinglesRepository,
    private val sortPreferences: SortPreferences,
) : BaseViewModel<PurchasedSinglesViewModel.Event, PurchasedSinglesViewModel.UiState>(connectivityMonitor) {

    sealed class UiState {
        object Idle : UiState()
        data class LoadedData(val data: PagedData<PurchasedData>) : UiState()
        object Loading : UiState()
        object Failed : UiState()
    }

    sealed class Event {
        object Load : Event()
        data class PlaySingle(
            val coverContainerData: CoverContainerData,
            val playContainerManager: PlayContainerManager,
            val closure: () -> Unit,
        ) : Event()

        data class UpdateSortBy(
            val option: PurchasedSortOption,
            val closure: () -> Unit,
        ) : Event()
    }

    sealed class Effect {
        object NoConnectionDialog : Effect()
    }

    /**
     * With no replay or buffer, a NoConnectionDialog emitted while nothing collects getEffects()
     * is dropped, not delivered later.
     */
    private val effects = MutableSharedFlow<Effect>()

    fun getEffects(): SharedFlow<Effect> = effects

    init {
        // collectLatest cancels work on an older paging stream when a newer one arrives, so the
        // state follows the newest stream.
        viewModelScope.launch(Dispatchers.IO) {
            purchasedSinglesRepository.observeSingles(viewModelScope).collectLatest { pagedData ->
                emitState(UiState.LoadedData(pagedData))
            }
        }
    }

    override fun getInitialState(): UiState {
        return UiState.Idle
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Load -> handleConnectivity()
            is Event.PlaySingle -> playSingle(event)
            is Event.UpdateSortBy -> updateSortBy(event)
        }
    }

    override suspend fun onConnectionRestored() {}

    override fun showNetworkError() {
        emitState(UiState.Loading)
    }

    override fun hideNetworkError() {
        emitState(UiState.Failed)
    }

    private suspend fun playSingle(event: Event.PlaySingle) {
        // The offline case leaves the UI state unchanged and skips the closure.
        if (!environment.isOnline()) {
            showNoConnectionDialog()
            return
        }

        // Without a stashLabel there is no container id to fetch, so the screen moves to Failed
        // and the closure is not called.
        val containerId = event.coverContainerData.stashLabel ?: run {
            hideNetworkError()
            return
        }

        // An error result becomes null through getOrNull and ends in Failed.
        val containerLong = withContext(Dispatchers.IO) {
            containerRepository.getContainer(containerId).getOrNull()
        } ?: run {
            hideNetworkError()
            return
        }
        val container = PurchasedDataConverter.toMediaContainer(event.coverContainerData.stashItem, containerLong) ?: run {
            hideNetworkError()
            return
        }

        event.playContainerManager.playMediaContainer(container)
        // This is reached only after every earlier check passed.
        event.closure.invoke()
    }

    private fun showNoConnectionDialog() {
        // This is launched separately because emit waits for subscribers, so playSingle returns
        // without waiting for delivery.
        viewModelScope.launch {
            effects.emit(Effect.NoConnectionDialog)
        }
    }

    private fun updateSortBy(event: Event.UpdateSortBy) {
        // This only stores the option; nothing here reloads the list.
        sortPreferences.playlistOrder = event.option
        event.closure.invoke()
    }
}
