/*
 * Builds the settings menu state from the account status when asked, turning each Event into a new
 * uiState value. processEvent emits into a shared flow on viewModelScope; the collector started in
 * init maps Load to an UpdateMenu snapshot and Refresh back to Idle, and both coroutines stop when
 * the view model is cleared.
 */
package settingsmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation4.AccountStatus

@HiltViewModel
class SettingsMenuViewModel @Inject constructor(
    private val subscriptions: AccountStatus
) : ViewModel() {

    /**
     * No replay or buffer is configured, so emit suspends until the collector launched in init
     * takes the event.
     */
    private val events = MutableSharedFlow<Event>()
    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = _uiState
    val appVersion: String = "3.40"
    val versionCode: Int = 770

    sealed class Event {
        object Load : Event()
        object Refresh : Event()
    }

    sealed class UiState {
        object Idle : UiState()
        /**
         * Being a data class, two snapshots with equal flags are equal, and MutableStateFlow skips
         * an equal value, so a repeated Load with unchanged status notifies no one.
         */
        data class UpdateMenu(
            val isSubscribed: Boolean,
            val isHiResSubscriber: Boolean,
            val isPlaybackSectionAccessible: Boolean,
            val isBriteNexAvailable: Boolean
        ) : UiState()
    }

    init {
        events.onEach { event ->
            when (event) {
                // Every flag is read from the account status at the moment the event is handled,
                // not cached.
                Event.Load -> _uiState.value = UiState.UpdateMenu(
                    isSubscribed = isSubscribed(),
                    isHiResSubscriber = isHiResSubscriber(),
                    isPlaybackSectionAccessible = subscriptions.isOnline(),
                    isBriteNexAvailable = subscriptions.canUpgrade()
                )
                Event.Refresh -> _uiState.value = UiState.Idle
            }

        }.launchIn(viewModelScope)
    }

    private fun isSubscribed(): Boolean {
        return subscriptions.isSubscriptionActive()
    }

    private fun isHiResSubscriber(): Boolean {
        return subscriptions.isPaused()
    }

    /**
     * Returns at once; uiState changes only after the collector has processed the event.
     */
    fun processEvent(event: Event) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
