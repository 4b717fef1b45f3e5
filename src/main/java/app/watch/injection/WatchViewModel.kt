/*
 * Builds the watch screen's list from sections that SectionDataSource streams in. It keeps the
 * latest non-empty SectionData for each section key and flattens them into one list, in the order
 * of RenmeFen browseCategories, then emits it as ViewState.LoadedData. The init block starts the
 * source, registers for subscription changes and collects both the section and status flows, and
 * each of those updates rebuilds the list. LoadData and Refresh arrive through handleEvent; a
 * subscription change or a restored connection also refreshes. onCleared undoes init's start and
 * registration.
 */
package app.watch.injection

import androidx.lifecycle.viewModelScope
import app.batch.LoadState
import app.watch.injection.WatchViewModel.Action
import app.watch.injection.WatchViewModel.ViewState
import app.home.section2.LoadingData
import app.home.section2.SectionItem
import app.subscription2.Subscription
import app.util4.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.SectionDataSource
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import section.SectionData
import ui.arch.BaseViewModel

@HiltViewModel
class WatchViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val dataSource: SectionDataSource,
    private val subscriptionSource: SubscriptionProvider,
    private val sectionProvider: RenmeFenProvider
) :
    BaseViewModel<Action, ViewState>(connectivityMonitor) {

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events


    /**
     * Holds at most one entry per sectionKey, and never an empty section. It is written by
     * handleData and read by updateSections from separate coroutines, and copy-on-write iteration
     * never sees a change made part-way through.
     */
    private val sections: CopyOnWriteArrayList<SectionData> = CopyOnWriteArrayList()
    /**
     * Kept as a field so the same instance can be passed to removeListener in onCleared.
     */
    private val subscriptionListener = SubscriptionListener {
        onSubscriptionChanged(it)
    }

    init {
        dataSource.start()
        subscriptionSource.addListener(subscriptionListener)
        viewModelScope.launch {
            dataSource.sectionData.collect { data ->
                handleData(data)
            }
        }
        viewModelScope.launch {
            dataSource.status.collect {
                updateSections()
            }
        }
    }

    private fun updateSections() {
        // If loading finished with no sections, hideNetworkError is called, and it emits
        // UnexpectedError.
        if (sections.isEmpty() && dataSource.loadState == LoadState.Done) {
            hideNetworkError()
            return
        }
        // While loading continues with nothing received, the current state, such as Loading, is
        // left in place.
        if (sections.isEmpty()) {
            return
        }
        // get sorted list
        val sortedList = mutableListOf<SectionItem>()
        val sectionMap = sections.associateBy { it.sectionKey }
        // Order comes from browseCategories, and sections whose key is not listed are dropped. For
        // example, categories [A, B] with stored sections B (2 items) and C (1 item) give B's two
        // items, then LoadingData if loading is still running.
        sectionSettings.browseCategories.mapNotNull { type ->
            sectionMap[type]
        }.map {
            it.items
        }.flatten().toMutableList().also {
            sortedList.addAll(it)
            if (dataSource.loadState != LoadState.Done) {
                // A trailing placeholder row, shown only while the source is still loading.
                sortedList.add(LoadingData)
            }
            emitState(ViewState.LoadedData(sortedList.toList()))
        }
    }

    /**
     * Read from the provider on every access, so each rebuild uses the current settings.
     */
    private val sectionSettings: RenmeFen
        get() = sectionProvider.getRenmeFen()


    private fun handleData(section: SectionData) {
        // Replaces any earlier data for the same key, so an empty update removes that section from
        // the list.
        sections.removeIf { it.sectionKey == section.sectionKey }
        if (section.items.isNotEmpty()) {
            sections.add(section)
        }
        updateSections()
    }


    private suspend fun fetchData() {
        // Ignores a repeated LoadData while a load is already shown as running.
        if (state.value is ViewState.Loading) {
            return
        }
        emitState(ViewState.Loading)
        // When offline, the Loading state just emitted is replaced by NetworkError and nothing is
        // requested.
        if (!environment.isOnline()) {
            showNetworkError()
            return
        }
        dataSource.load(Unit)
    }


    private suspend fun refreshData() {
        // A refresh while offline leaves the state unchanged and only emits HideLoading.
        if (!environment.isOnline()) {
            _events.emit(Event.HideLoading)
            return
        }
        dataSource.load(Unit)
    }

    private fun onSubscriptionChanged(subscription: Subscription) {
        // The listener callback is not suspending, so the refresh is launched in viewModelScope.
        viewModelScope.launch {
            refreshData()
        }
    }

    override suspend fun onConnectionRestored() {
        refreshData()
    }


    override fun showNetworkError() {
        emitState(ViewState.NetworkError)
    }

    override fun hideNetworkError() {
        emitState(ViewState.UnexpectedError)
    }

    override fun getInitialState(): ViewState = ViewState.Initial
    override suspend fun handleEvent(action: Action) {
        when (action) {
            is Action.LoadData -> fetchData()
            is Action.Refresh -> refreshData()
        }
    }

    override fun onCleared() {
        // Reverses init: stops the source and unregisters the same listener instance.
        dataSource.stop()
        subscriptionSource.removeListener(subscriptionListener)
        super.onCleared()
    }


    sealed class Action {
        data object LoadData : Action()
        data object Refresh : Action()
    }

    sealed class Event {
        data object HideLoading : Event()
    }

    sealed class ViewState {
        data object Initial : ViewState()
        data object Loading : ViewState()
        data object NetworkError : ViewState()
        data object UnexpectedError : ViewState()
        data class LoadedData(val data: List<SectionItem>) :
            ViewState()
    }
}
