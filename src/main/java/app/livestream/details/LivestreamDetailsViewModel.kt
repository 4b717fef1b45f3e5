/*
 * Backs a livestream details screen: it loads list items through a loader strategy chosen from the
 * assisted preload data, and it starts purchases through the billing manager. Actions come in
 * through handleEvent, screen states go out through emitState, and one-off messages go out on the
 * effects flow. The billing and subscription listeners are registered in init, and each can
 * trigger a reload. Billing errors become snackbar or dialog effects. Both listeners are removed
 * again in onCleared.
 */
package app.livestream.details

import android.content.res.Resources
import androidx.annotation.StringRes
import app.billing2.BillingManager
import app.billing2.PurchaseUpdateListener
import app.billing3.BillingOfferData as BillingOffer
import app.browse2.FeatureFlags
import app.livestream.details.LivestreamDetailsViewModel.Action
import app.livestream.details.LivestreamDetailsViewModel.State
import app.livestream.stash.LivestreamLoaderStrategy
import app.livestream.stash.LoaderStrategyFactory
import app.offers.OfferData
import app.playlist.WebcastRepository
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livestream3.CardItem
import ui.loading.ListItem
import net.bravatec.multiband.R
import androidx.lifecycle.viewModelScope
import ui.arch.BaseViewModel
import result.ApiResult

/**
 * Only the preload data is given per instance, through Factory.create; every other dependency is
 * injected.
 */
@HiltViewModel(assistedFactory = LivestreamDetailsViewModel.Factory::class)
class LivestreamDetailsViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val resources: Resources,
    private val billingManager: BillingManager,
    private val networkMonitor: FeatureFlags,
    private val subscriptionManager: WebcastRepository,
    private val detailsFactory: LoaderStrategyFactory,
    private val connectionObserver: SubscriptionProvider,
    @Assisted private val livestreamArgs: LivestreamDetailsPreloadData,
) : BaseViewModel<Action, State>(connectivityMonitor) {

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data object NetworkError : State()
        data object UnexpectedError : State()
        data class LoadedData(val data: List<ListItem>) : State()
    }

    sealed class Action {
        data object LoadData : Action()
        data object Refresh : Action()
        data class Purchase(val offerData: OfferData) : Action()
    }

    /**
     * This flow has no replay or buffer, so emit waits until current collectors take the effect,
     * and an effect emitted while nothing collects is dropped.
     */
    private val effects = MutableSharedFlow<Effect>()

    sealed class Effect {
        data class ShowSnackbar(@StringRes val messageId: Int) : Effect()
        data class ShowAlertDialog(val title: String, val message: String) : Effect()
        data object ShowNoConnectionAlert : Effect()
    }

    fun getEffects(): SharedFlow<Effect> = effects

    @AssistedFactory
    interface Factory {
        fun create(@Assisted preloadData: LivestreamDetailsPreloadData): LivestreamDetailsViewModel
    }


    /**
     * Each method launches in viewModelScope, so its work ends when the view model is cleared.
     */
    private val billingListener = object : PurchaseUpdateListener {

        override fun onPurchasesUpdated() {
            // The repository calls run before loadData, so the reload comes after them, and the
            // screen shows Loading the whole time.
            viewModelScope.launch {
                emitState(State.Loading)
                subscriptionManager.triggerMyWebcasts()
                subscriptionManager.notifyListeners()
                loadData()
            }
        }

        override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) {

            viewModelScope.launch {

                // The when covers every error case, so a new PurchaseUpdateError value will not
                // compile until it is mapped here.
                val effect: Effect = when (error) {
                    PurchaseUpdateListener.PurchaseUpdateError.BillingClientNotReady -> {
                        Effect.ShowSnackbar(
                            messageId = R.string.purchasing_client_not_ready_error
                        )
                    }

                    PurchaseUpdateListener.PurchaseUpdateError.GooglePlayNotConnected -> {
                        Effect.ShowSnackbar(
                            messageId = R.string.purchasing_google_play_service_error
                        )
                    }

                    PurchaseUpdateListener.PurchaseUpdateError.ItemNotFound -> {
                        // Dialog texts are read from resources now, but snackbars carry only the
                        // string id for the screen to resolve.
                        Effect.ShowAlertDialog(
                            title = resources.getString(R.string.error),
                            message = resources.getString(R.string.purchasing_item_not_found_error)
                        )
                    }

                    PurchaseUpdateListener.PurchaseUpdateError.SendToken -> {
                        Effect.ShowAlertDialog(
                            title = resources.getString(R.string.error),
                            message = resources.getString(R.string.purchasing_failed_to_send_token_error)
                        )
                    }

                    PurchaseUpdateListener.PurchaseUpdateError.Purchase -> {
                        Effect.ShowSnackbar(R.string.error_common)
                    }
                }
                effects.emit(effect)
            }
        }

    }

    /**
     * A subscription change just reloads the details; unlike a purchase update, it does not call
     * the repository first.
     */
    private val subscriptionListener = SubscriptionListener {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * These registrations are paired with the removals in onCleared; a listener added here without
     * a removal there would outlive the view model.
     */
    init {
        billingManager.purchaseUpdates.addListener(billingListener)
        connectionObserver.addListener(subscriptionListener)
    }


    /**
     * The strategy is built on first use and then reused for every later load of this instance.
     */
    private val detailsLazy = lazy {
        detailsFactory.strategyFor(livestreamArgs)
    }
    private fun getDetailsInstance(): LivestreamLoaderStrategy {
        return detailsLazy.value
    }

    override fun getInitialState() = State.Initial


    /**
     * LoadData and Refresh take the same path; both run a full reload that starts with Loading.
     */
    override suspend fun handleEvent(action: Action) {
        return when (action) {
            is Action.LoadData -> loadData()

            is Action.Refresh -> loadData()

            is Action.Purchase -> processPurchase(action.offerData)
        }
    }

    private suspend fun loadData() {
        // States are emitted from the IO dispatcher, and the offline check happens after Loading
        // is shown, so an offline load moves from Loading to NetworkError.
        withContext(Dispatchers.IO) {
            emitState(State.Loading)
            if (!environment.isOnline()) {
                emitState(State.NetworkError)
                return@withContext
            }

            // unwrapResult is handed this list. Any entry left in it, or a null result, sends the
            // screen to the CardItem fallback below.
            val items = mutableListOf<ApiResult.Error<*>>()
            val result = getDetailsInstance().loadLivestreamData(livestreamArgs)
            val data = unwrapResult(result, items)
            // Show the loaded data only when unwrapping reported no errors
            if (items.isEmpty() && data != null) {
                emitState(State.LoadedData(data))
            } else {
                // Errors still end in LoadedData, holding one CardItem, rather than in an error
                // state.
                emitState(State.LoadedData(listOf(CardItem)))
            }
        }
    }

    private suspend fun processPurchase(offer: OfferData) {
        // The purchase is dropped silently unless isTrialActive is true; only the offline case
        // gives the user an alert.
        if (!networkMonitor.isTrialActive) return
        if (!environment.isOnline()) {
            effects.emit(Effect.ShowNoConnectionAlert)
            return
        }

        val bundleId = offer.skuId
        // skuId is set only for single-container offers. With numContainers 1 it is offer.skuId;
        // with numContainers 3 it is null.
        val billingOffer = BillingOffer(
            artist = livestreamArgs.artistName,
            sku = offer.sku,
            skuId = if (offer.numContainers > 1) null else bundleId,
            costPlanID = offer.costplanId,
            price = offer.price.toDouble()
        )

        // The result of the purchase comes back later through billingListener, not from this call.
        billingManager.setPurchaseStateListener(billingOffer)
    }

    /**
     * Reconnecting reruns the full load, which starts by showing Loading.
     */
    override suspend fun onConnectionRestored() {
        loadData()
    }

    override fun showNetworkError() {
        emitState(State.NetworkError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    /**
     * Removing the listeners stops billing or subscription events from launching work for a view
     * model that has been cleared.
     */
    override fun onCleared() {
        super.onCleared()
        billingManager.purchaseUpdates.removeListener(billingListener)
        connectionObserver.removeListener(subscriptionListener)
    }
}
