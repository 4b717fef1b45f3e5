/*
 * Runs a screen that ends a subscription trial early. processEvent turns clicks into events, and a
 * collector started in init handles them one at a time. nordaRo sets Loading and picks the Google
 * Play or Stripe path from the subscription's gateway. Each path sets skipPending and then waits,
 * because the subscription listener registered in init acts only while that flag is set and emits
 * Completed once an update shows an active subscription. Most errors, including billing purchase
 * errors, become dialog view events, and onCleared removes both listeners.
 */
package nordaro

import subscription.SubscriptionProvider
import app.analytics4.AnalyticsTracker
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as BaseViewModel
import billing2.BillingManager
import billing2.errorMessageId
import app.analytics5.AnalyticsEvents2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import subscription.SubscriptionManager2
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R
import listeners.SubscriptionListener
import billing.plan.ExclusiveOffer
import app.billing3.PlanType
import app.billing3.SubscriptionRepository
import app.billing2.PurchaseUpdateListener
import result.ApiResult
import app.subscription2.Gateway
import app.subscription2.Subscription

class NordaRoViewModel @Inject constructor(
    application: Application,
    private val accountStore: SubscriptionProvider,
    private val trialRepository: SubscriptionRepository,
    private val billingManager: BillingManager,
    private val stripeRepository: SubscriptionManager2,
    private val navigator: AnalyticsTracker,
    private val plan: ExclusiveOffer?,
) : BaseViewModel(application) {
    /**
     * With no buffer, emit in processEvent suspends until the collector takes the event, so rapid
     * clicks queue as suspended coroutines instead of being dropped.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    /**
     * With no replay, a dialog event emitted while no UI collector is subscribed is lost.
     */
    private val viewEventFlow = MutableSharedFlow<ViewEvent>()
    private val stateFlow = MutableStateFlow<State>(value = State.Initial)
    private val subscriptionListener = SubscriptionListener { subscription ->
        dispatchSubscriptionUpdate(subscription)
    }
    private val subscriptionCallback: PurchaseUpdateListener = object : PurchaseUpdateListener {
        // Successful purchase updates do nothing here, because completion is detected only through
        // the subscription listener.
        override fun onPurchasesUpdated() = Unit
        override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) {
            emitViewEvent(ViewEvent.DialogEvent(messageId = errorMessageId(error)))
        }
    }

    /**
     * Set just before waiting for a subscription change. The first update that arrives while it is
     * set clears it, whether or not that update shows an active subscription.
     */
    private var skipPending = false

    init {
        // A single collector handles events one at a time. A second click waits until the previous
        // nordaRo call returns.
        eventFlow
            .onEach { event ->
                when (event) {
                    Event.NordaRoClick -> nordaRo()
                    Event.Dismiss -> Unit
                }
            }
            .launchIn(scope = viewModelScope)
        accountStore.addListener(subscriptionListener)
        billingManager.getSettings().addListener(subscriptionCallback)
    }

    val state: StateFlow<State>
        get() = stateFlow
    val viewEvents: SharedFlow<ViewEvent>
        get() = viewEventFlow

    fun processEvent(event: Event) {
        viewModelScope.launch { eventFlow.emit(value = event) }
    }

    /**
     * A Failure whose throwable is not one of the three listed types shows no dialog. HttpError
     * and any other error type show the technical-problems dialog.
     */
    private fun handleResult(result: ApiResult.Error<*>) {
        when (result) {
            is ApiResult.Failure -> when (result.throwable) {
                is NetworkException.BackendTechnicalProblemsException -> showTechnicalError()
                is NetworkException.ServerUnreachableException -> showNoConnectionError()
                is NetworkException.NoInternetException -> showNoConnectionError()
                else -> Unit
            }
            is ApiResult.HttpError -> showTechnicalError()
            else -> showTechnicalError()
        }
    }

    private fun onSubscriptionUpdated(subscription: Subscription) {
        skipPending = false
        // An update that is not subscribed still ends the wait, since the flag is already cleared.
        // Later updates are ignored until another click sets it again.
        if (!subscription.isSubscribed) return
        navigator.trackAction(AnalyticsEvents2.NordaRoEvent.NordaRoAction.Confirm)
        // Identity check against the Exclusive object, so counters are reset only for that offer.
        // A null plan never matches.
        if (plan === ExclusiveOffer.Exclusive) navigator.resetCounters()
        viewModelScope.launch { stateFlow.emit(value = State.Completed) }
    }

    private fun emitViewEvent(event: ViewEvent) {
        viewModelScope.launch { viewEventFlow.emit(event) }
    }

    private fun showNoConnectionError() {
        emitViewEvent(ViewEvent.DialogEvent(messageId = R.string.no_connection_error))
    }

    private fun showTechnicalError() {
        emitViewEvent(ViewEvent.DialogEvent(messageId = R.string.technical_problems))
    }

    /**
     * Fetches the non-trial plans and picks the first one whose planId contains the subscription's
     * costPlanAccessList. For example, planIds "a_month" and "b_year" with access list "year" pick
     * "b_year". A missing access list, missing data or no match each show the technical dialog.
     */
    private suspend fun skipGooglePlayTrial() {
        val result = trialRepository.getSubscriptionPlans(planType = PlanType.NonTrial)
        when (result) {
            is ApiResult.Error<*> -> handleResult(result)
            is ApiResult.Success -> {
                val accessList = accountStore.subscription.costPlanAccessList
                if (accessList == null) {
                    showTechnicalError()
                    return
                }
                val result2 = result.data
                if (result2 == null) {
                    showTechnicalError()
                    return
                }
                val planIdentifier = result2.map { it.planId }
                    .firstOrNull { it.contains(other = accessList) }
                if (planIdentifier == null) {
                    showTechnicalError()
                    return
                }
                // The flag is set before consume, so a subscription update caused by the consume
                // is not ignored.
                skipPending = true
                billingManager.consume(sku = planIdentifier)
            }
        }
    }

    private suspend fun skipStripeTrial() {
        val result = trialRepository.endStripeTrial()
        when (result) {
            is ApiResult.Error<*> -> handleResult(result)
            is ApiResult.Success -> {
                // The flag is set before update, so that a subscription update arriving afterwards
                // is handled.
                skipPending = true
                // Return value ignored
                stripeRepository.update(userId = accountStore.subscription.userId)
            }
        }
    }

    private suspend fun nordaRo() {
        // Loading is emitted first. A gateway other than GooglePlay or Stripe leaves the state at
        // Loading and shows no dialog.
        stateFlow.emit(value = State.Loading)
        when (accountStore.subscription.gateway) {
            Gateway.GooglePlay -> skipGooglePlayTrial()
            Gateway.Stripe -> skipStripeTrial()
            else -> Unit
        }
    }

    private fun dispatchSubscriptionUpdate(subscription: Subscription) {
        // Updates that arrive while no skip is pending are dropped.
        if (skipPending) onSubscriptionUpdated(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        // These two removals match the two registrations made in init.
        accountStore.removeListener(subscriptionListener)
        billingManager.getSettings().removeListener(subscriptionCallback)
    }

    sealed class State {
        object Initial : State()
        object Loading : State()
        object Completed : State()
    }

    sealed class ViewEvent {
        data class DialogEvent(@StringRes val messageId: Int) : ViewEvent()
    }

    sealed class Event {
        object Dismiss : Event()
        object NordaRoClick : Event()
    }
}
