/*
 * Exposes a list of partner offers to the UI and reports which offer the user chose. Callers post
 * Events through processEvent into a shared flow. A collector started in init reads that flow and
 * sends Refresh to loadData and LearnMore to the analytics tracker. State starts as Loading and
 * becomes LoadedData once loadData builds the offers from string resources.
 */
package britenex

import app.analytics4.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import app.britenex.BriteNexData

@HiltViewModel
class BriteNexViewModel @Inject constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker
) : AndroidViewModel(application) {

    sealed class Event {
        object Refresh : Event()
        data class LearnMore(val data: BriteNexData) : Event()
    }

    sealed class State {
        object Loading : State()
        data class LoadedData(val data: List<BriteNexData>) : State()
        object Idle : State()
    }

    /**
     * With no replay and no buffer, each emit suspends until the init collector takes the event,
     * and an event emitted with no subscriber is dropped.
     */
    private val events: MutableSharedFlow<Event> = MutableSharedFlow()
    /**
     * A StateFlow keeps only the latest value and skips an equal one, so a second LoadedData
     * holding an equal list does not notify collectors again.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    /**
     * Builds a new list on every call, with one entry per Provider, and reads the texts from the
     * application's current resources.
     */
    private fun createOffers(): MutableList<BriteNexData> {
        return mutableListOf(
            BriteNexData(
                application.resources.getString(R.string.sxm_offer_trial),
                application.resources.getString(R.string.sxm_offer_trial_description),
                BriteNexData.Provider.TeldaVia,
                application.resources.getString(R.string.learn_more),
                "https://care.teldavia.com/subscribe/checkout/purchase/streaming/organic?programCode=PSRTP4MOFREEPART13&utm_campaign=SXM_NA_BAU&utm_content=APPPARTNER&utm_medium=Partner&utm_source=2023_mobile-app4"
            ),
            BriteNexData(
                application.resources.getString(R.string.nn_contests),
                application.resources.getString(R.string.nn_contests_description),
                BriteNexData.Provider.Nugs,
                application.resources.getString(R.string.learn_more),
                "https://cloud.mail.example/contests"
            )
        )
    }

    private fun trackOffer(data: BriteNexData) {
        // Because this when is used as an expression it must be exhaustive, so adding a Provider
        // value fails to compile until it is given a label here.
        val name = when (data.typeValue) {
            BriteNexData.Provider.Nugs -> "contests"
            BriteNexData.Provider.TeldaVia -> "sirius xm"
        }
        analytics.trackOfferSelected(name)
    }

    /**
     * This runs after the property initializers above, so events already exists when the collector
     * subscribes.
     */
    init {
        events.onEach { event ->
            when (event) {
                Event.Refresh -> loadData()
                is Event.LearnMore -> trackOffer(event.data)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The launch returns its Job and spares callers from suspending while emit waits for the
     * collector.
     */
    fun processEvent(data: Event) = viewModelScope.launch {
        events.emit(data)
    }

    fun getState(): StateFlow<State> {
        return state
    }

    /**
     * Nothing calls this automatically, so state stays Loading until a Refresh event or a direct
     * call, and the emit runs on the IO dispatcher.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            state.emit(State.LoadedData(createOffers()))
        }
    }
}
