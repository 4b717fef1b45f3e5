/*
 * Runs a mailing-subscription screen. Callers pass events to processEvent, and a collector started
 * in init routes them either to a profile load or to a request that enables the subscription.
 * Results come back two ways: the current screen state as a StateFlow (Idle, Loading or
 * LoadedData), and one-time effects (Dismiss or ErrorDialog). The last loaded subscription flag is
 * kept, so a failed request can put the screen back to data instead of leaving it on Loading.
 */
package app.subscription.mailing

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.account.AccountService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import app.user.response.UserPreferencesResponse

@HiltViewModel
class SubscriptionMailingViewModel @Inject constructor(
    private val repository: AccountService
) : ViewModel() {
    /**
     * This flow has no replay or buffer, so emit suspends until the collector started in init has
     * received the event.
     */
    private val events = MutableSharedFlow<ViewEvent>()

    private val _effects = MutableSharedFlow<Effect>()
    /**
     * This flow also has no replay, so an effect emitted while no screen is collecting is lost.
     */
    val effects: SharedFlow<Effect> get() = _effects

    private val _state = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> get() = _state

    /**
     * Only handleSuccessResponse sets this; until a load succeeds it stays false.
     */
    private var subscribed: Boolean = false

    init {
        events.onEach {
            when (it) {
                ViewEvent.LoadEvent -> loadData()
                ViewEvent.SubscribeEvent -> subscribe()
            }
        }.launchIn(viewModelScope)
    }

    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.emit(UiState.Loading)

            when (val response = repository.getProfile()) {
                is ApiResult.Error -> handleFailedResponse(response)
                is ApiResult.Success -> handleSuccessResponse(response)
            }
        }
    }

    private fun subscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.emit(UiState.Loading)
            // On success only Dismiss is emitted, so the state stays Loading while the screen
            // closes.
            when (val response = repository.setEnabled(true)) {
                is ApiResult.Error -> handleFailedResponse(response)
                is ApiResult.Success -> {
                    _effects.emit(Effect.Dismiss)
                }
            }
        }
    }

    private suspend fun handleSuccessResponse(response: ApiResult.Success<UserPreferencesResponse>) {
        val data = response.data
        // A missing body or a null marketingOptIn counts as not subscribed.
        val isSubscribed = data?.marketingOptIn ?: false

        subscribed = isSubscribed
        _state.emit(UiState.LoadedData(isSubscribed))
    }

    private suspend fun handleFailedResponse(response: ApiResult.Error<*>) {
        // Restores the last known flag so the screen leaves Loading. For example, after a load
        // that returned true, a failed subscribe goes back to LoadedData(true).
        _state.emit(UiState.LoadedData(subscribed))
        // An error that is also ApiResult.Cached shows the no-connection message; any other error
        // shows the general connection message.
        if (response is ApiResult.Cached) emitNoConnectionError() else emitConnectionError()
    }

    private suspend fun emitNoConnectionError() {
        _effects.emit(Effect.ErrorDialog(messageId = R.string.no_connection_error))
    }

    private suspend fun emitConnectionError() {
        _effects.emit(Effect.ErrorDialog(messageId = R.string.connection_error))
    }

    fun processEvent(event: ViewEvent) {
        // The emit runs inside a coroutine because it suspends, so UI code can call this without
        // being suspended itself.
        viewModelScope.launch { events.emit(event) }
    }

    sealed class Effect {
        object Dismiss : Effect()
        data class ErrorDialog(
            @StringRes val messageId: Int
        ) : Effect()
    }

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class LoadedData(
            val isSubscribed: Boolean
        ) : UiState()
    }

    sealed class ViewEvent {
        object LoadEvent : ViewEvent()
        object SubscribeEvent : ViewEvent()
    }
}
