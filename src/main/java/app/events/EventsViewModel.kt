/*
 * Drives an events screen by choosing a loading strategy from the screen type and artist ID and
 * turning that strategy's event stream into view states. Load requests arrive as LoadAction values
 * through handleEvent and run on the IO dispatcher. Results do not come back from those calls;
 * they arrive through the getEvents flow collected in init and go to handleLoaded. Purchase
 * updates and subscription changes both trigger a full refresh. The listeners registered in init
 * are removed in onCleared.
 */
package app.events

import androidx.lifecycle.viewModelScope
import ui.arch.BaseViewModel
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.browse2.EventData
import app.events2.EventsLoadingStrategy
import app.events2.EventsLoadingStrategyFactory
import app.events.EventsFragment.ScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing2.BillingManager
import app.billing2.PurchaseUpdateListener
import app.subscription2.Subscription
import listeners.SubscriptionListener
import subscription.SubscriptionProvider

/**
 * View model used to display events
 *
 * As there are differences in the screens, the loading strategy changes depending
 * on what is displayed.
 */
@HiltViewModel(assistedFactory = EventsViewModel.EventsViewModelFactory::class)
class EventsViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val networkMonitor: BillingManager,
    private val eventsSourceFactory: EventsLoadingStrategyFactory,
    private val subscriptionProvider: SubscriptionProvider,
    @Assisted("screenType") private val screenType: ScreenType,
    @Assisted("artistId") private val artistId: String?
) : BaseViewModel<EventsViewModel.LoadAction, EventsViewModel.ViewState>(connectivityMonitor) {

    /**
     * FirstLoadData loads from offset 0; NextLoadData continues from the given offset.
     */
    sealed class LoadAction {
        data object FirstLoadData : LoadAction()
        data class NextLoadData(val startOffset: Int) : LoadAction()
    }

    @AssistedFactory
    interface EventsViewModelFactory {
        fun create(@Assisted("screenType") screenType: ScreenType, @Assisted("artistId") artistId: String?): EventsViewModel
    }

    data class EventsLoadedData(
        val events: List<EventData>,
        val isFirstLoad: Boolean
    )

    sealed class ViewState {
        data object Initial : ViewState()
        data object Loading : ViewState()
        class LoadedState(val data: EventsLoadedData) : ViewState()
        data object EmptyData : ViewState()
        data object NoConnectionError : ViewState()
        data object UnexpectedError : ViewState()
    }

    /**
     * The strategy is built on first access and then reused. It is declared above init so that it
     * is already set when init reads it through eventsRepository.
     */
    private val repository: Lazy<EventsLoadingStrategy> = lazy { eventsSourceFactory.createStrategy(screenType, artistId) }

    // Define the custom listener that gets called when subscription changes occur in Subscription Provider
    private val updateListener = SubscriptionListener {
        onUpdateReceived(it)
    }

    // Define the custom listener that gets called when a purchase update is received
    private val networkCallback = object : PurchaseUpdateListener {
        override fun onPurchasesUpdated() = reloadFromListener()
        // Purchase update errors are ignored and leave the state unchanged.
        override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) = Unit
    }

    /**
     * Collection starts first, so results from any load or reload after this point reach
     * handleLoaded.
     */
    init {
        viewModelScope.launch {
            eventsRepository.getEvents().collect { handleLoaded(it) }
        }
        networkMonitor.purchaseUpdates.addListener(networkCallback)
        subscriptionProvider.addListener(updateListener)
    }

    private val eventsRepository
        get() = repository.value

    override fun getInitialState() = ViewState.Initial

    override suspend fun handleEvent(action: LoadAction) {
        when (action) {
            LoadAction.FirstLoadData -> loadEvents(0)
            is LoadAction.NextLoadData -> loadEvents(action.startOffset)
        }
    }

    private fun handleLoaded(loadedData: EventsLoadedData) {
        viewModelScope.launch {
            // An empty event list gives EmptyData, whatever the value of isFirstLoad.
            if (loadedData.events.isEmpty()) emitState(ViewState.EmptyData)
            else emitState(ViewState.LoadedState(loadedData))
        }
    }

    /**
     * call the repository to load new data,
     * and update state accordingly
     */
    private fun loadEvents(startOffset: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A paged load with a non-zero offset stops silently once the strategy reports it is
            // exhausted. Offset 0 always proceeds, so a first load still runs after exhaustion.
            if (startOffset != 0 && eventsRepository.isExhausted()) return@launch
            emitState(ViewState.Loading)
            // When offline, the strategy is not called and NoConnectionError is shown after
            // Loading.
            if (!environment.isOnline())
                emitState(ViewState.NoConnectionError)
            else try {
                eventsRepository.load(startOffset)
            } catch (throwable: Exception) {
                // An exception from the strategy is passed on to the base view model's
                // handleConnectivity through onLoadError, instead of being rethrown.
                onLoadError()
            }
        }
    }

    /**
     * call the repository to reload data,
     * and update state accordingly
     */
    private fun reload() {
        // Unlike loadEvents, this checks neither connectivity nor the exhausted flag before asking
        // the strategy to refresh.
        viewModelScope.launch(Dispatchers.IO) {
            emitState(ViewState.Loading)
            try {
                eventsRepository.refresh()
            } catch (throwable: Exception) {
                onLoadError()
            }
        }
    }

    // Clears the exhausted flag and reloads from the start
    override suspend fun onConnectionRestored() {
        // The flag is reset before the reload, so later paged loads are not skipped because of an
        // earlier exhaustion.
        eventsRepository.setExhausted(false)
        reload()
    }

    override fun showNetworkError() { emitState(ViewState.NoConnectionError) }

    override fun hideNetworkError() { emitState(ViewState.UnexpectedError) }

    private fun onLoadError() = handleConnectivity()

    override fun onCleared() {
        super.onCleared()
        // Releases the strategy's own listeners, then drops the two listeners that init
        // registered, so neither keeps calling reload after the view model is cleared.
        eventsRepository.unregisterListeners()
        networkMonitor.purchaseUpdates.removeListener(networkCallback)
        subscriptionProvider.removeListener(updateListener)
    }

    private fun reloadFromListener() = reload()
    /**
     * The new subscription value is not used; any change simply triggers a full reload.
     */
    private fun onUpdateReceived(subscription: Subscription) = reload()
}
