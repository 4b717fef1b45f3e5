/*
 * Turns Upgrade and Subscribe actions into a ShowSubscription state that carries the billing cycle
 * to offer. handleEvent sends each action to its own method. subscribe always emits Month, while
 * upgrade chooses the cycle from the current subscription's plan access list on the main
 * dispatcher. The network callbacks are empty, so connectivity changes never alter the state.
 */
package app.sony360

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util4.ConnectivityMonitor
import billing.plan.BillingCycle
import subscription.SubscriptionProvider
import ui.arch.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The entry looked up in costPlanAccessList to decide whether upgrade offers the yearly plan.
 */
private const val YEAR_PERIOD = "year"

@HiltViewModel
class Sony360LearnMoreViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val store: SubscriptionProvider,
) : BaseViewModel<Sony360LearnMoreViewModel.Action, Sony360LearnMoreViewModel.State>(connectivityMonitor) {

    sealed class Action {
        data object Upgrade : Action()
        data object Subscribe : Action()
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        /**
         * Subscribe always yields Month here, and Upgrade yields Year or Month.
         */
        data class ShowSubscription(val planPeriod: BillingCycle) : State()
    }

    override suspend fun onConnectionRestored() {}

    override fun showNetworkError() {}

    override fun hideNetworkError() {}

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.Upgrade -> upgrade()
            is Action.Subscribe -> subscribe()
        }
    }

    fun subscribe() {
        emitState(State.ShowSubscription(BillingCycle.Month))
    }

    // Offers the yearly plan when the current subscription is already yearly
    fun upgrade() {
        viewModelScope.launch(Dispatchers.Main) {
            // If costPlanAccessList is null, the comparison with true fails, so the offer falls
            // back to Month.
            emitState(State.ShowSubscription(
                if (store.subscription.costPlanAccessList?.contains(YEAR_PERIOD) == true)
                    BillingCycle.Year else BillingCycle.Month)
            )
        }
    }
}
