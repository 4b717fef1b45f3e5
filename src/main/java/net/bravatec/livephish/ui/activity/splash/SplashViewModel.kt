/*
 * Decides where the app goes after the splash screen, based on a stored authorization check, and
 * reports the outcome as one-shot view events rather than state. The Init intent runs initialize()
 * off the main thread; it either navigates home (applying any stored access token as an
 * auto-login) or routes every failure through handleFailure(). handleFailure() sorts errors into
 * specific events, each paired with a navigation to onboarding. UiState never leaves Initial, so
 * screens must collect getEvents() to react.
 */
package net.bravatec.livephish.ui.activity.splash

import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.auth4.ApiErrorBody
import ui.arch.BaseViewModel
import app.auth5.AuthMode
import authorization.AuthUseCase
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.lifecycle.LoginResultHandler
import net.bravatec.livephish.authorization.EmptyAuthInfo
import net.bravatec.livephish.data.exception.TeldaViaPlanNotActiveException
import app.preferences.UserPreferences
import app.authorization.AuthorizationService

@HiltViewModel(assistedFactory = SplashViewModel.AssistedFactory::class)
class SplashViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val authRepository: AuthUseCase,
    private val sessionStore: AuthorizationService,
    private val loginUseCase: LoginResultHandler,
    private val onboardingRepository: UserPreferences,
    @Assisted private val autoLoginEnabled: Boolean,
) : BaseViewModel<SplashViewModel.Intent, SplashViewModel.UiState>(connectivityMonitor) {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued for a later collector.
     */
    private val events = MutableSharedFlow<ViewEvent>()

    override fun getInitialState(): UiState = UiState.Initial

    /**
     * Launching a new coroutine per event keeps callers, including the non-suspending
     * handleFailure(), from waiting on collectors.
     */
    private fun emitViewEvent(event: ViewEvent) = viewModelScope.launch { events.emit(event) }

    fun getEvents(): SharedFlow<ViewEvent> = events

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        /**
         * The boolean comes from the caller at creation time, not from the dependency graph.
         */
        fun create(autoLoginEnabled: Boolean): SplashViewModel
    }

    override suspend fun handleEvent(intent: Intent) {
        when (intent) {
            is Intent.Init -> initialize()
        }
    }

    override suspend fun onConnectionRestored() {
        // no-op
    }

    override fun showNetworkError() {
        emitViewEvent(ViewEvent.NetworkError)
    }

    override fun hideNetworkError() {
        emitViewEvent(ViewEvent.UnexpectedError)
    }

    /**
     * Runs on the IO dispatcher, so the repository, token and preference calls all happen off the
     * main thread.
     */
    private suspend fun initialize(): Unit = withContext(Dispatchers.IO) {
        val errors = mutableListOf<ApiResult.Error<*>>()
        // Errors collected into the list are checked before the returned state, so a recorded
        // error wins even if a state value also came back.
        val authState = unwrapResult(authRepository.authenticate(), errors)
        // Check wrapResults for errors
        if (errors.isNotEmpty()) {
            handleFailure(errors.first())
            return@withContext
        }
        // No auth info: fall back to onboarding
        if (authState == null) {
            handleFailure(ApiResult.Failure<Any>(EmptyAuthInfo()))
            return@withContext
        }
        when {
            // Either flag is enough to go home; a null access token skips applyLoginResult but
            // still navigates.
            authState.mayProceedOffline || autoLoginEnabled -> {
                sessionStore.getAccessToken()?.let { accessToken ->
                    loginUseCase.applyLoginResult(
                        authState,
                        accessToken,
                        null,
                        AuthMode.AutoLogin,
                    )
                }
                emitViewEvent(ViewEvent.NavigateToHome)
            }
            else -> {
                emitViewEvent(ViewEvent.NavigateToOnboarding(onboardingRepository.isFirstLogin()))
            }
        }
    }

    /**
     * The first matching branch returns, so each failure produces exactly one navigation to
     * onboarding plus at most one specific error event.
     */
    override fun handleFailure(result: ApiResult.Error<*>) {
        if (result is ApiResult.Failure<*> && result.exception is EmptyAuthInfo) {
            emitViewEvent(ViewEvent.NavigateToOnboarding(onboardingRepository.isFirstLogin()))
            emitViewEvent(ViewEvent.EmptyAuthInfo)
            return
        }
        if (result is ApiResult.Failure<*> && result.exception is TeldaViaPlanNotActiveException) {
            emitViewEvent(ViewEvent.NavigateToOnboarding(onboardingRepository.isFirstLogin()))
            emitViewEvent(ViewEvent.SiriusPlanNotActive)
            return
        }
        // Only Failure carries an exception; other error kinds, such as HTTP errors, are logged
        // with a generic placeholder.
        val exception =
            (result as? ApiResult.Failure<*>)?.exception ?: IllegalStateException("Unknown error")
        Logger.e(exception, "Failed to authorize")
        // Matches an HTTP 400 whose parsed body has error "invalid_grant", for example a rejected
        // refresh token; a body that fails to parse yields null and does not match.
        val isUnauthorizedError = result is ApiResult.HttpError<*> &&
                result.code == 400 &&
                result.parseErrorBody(ApiErrorBody::class.java)?.error == "invalid_grant"
        if (isUnauthorizedError) {
            emitViewEvent(ViewEvent.NavigateToOnboarding(onboardingRepository.isFirstLogin()))
            emitViewEvent(ViewEvent.UnauthorizedError)
            return
        }
        // The base class handles any error that matched no case above before the screen is sent to
        // onboarding.
        super.handleFailure(result)
        emitViewEvent(ViewEvent.NavigateToOnboarding(onboardingRepository.isFirstLogin()))
    }

    sealed class Intent {
        data object Init : Intent()
    }

    sealed class ViewEvent {
        data class NavigateToOnboarding(val isFirstLogin: Boolean) : ViewEvent()

        data object NavigateToHome : ViewEvent()
        data object EmptyAuthInfo : ViewEvent()
        data object UnauthorizedError : ViewEvent()
        data object NetworkError : ViewEvent()
        data object UnexpectedError : ViewEvent()
        data object SiriusPlanNotActive : ViewEvent()
    }

    sealed class UiState {
        data object Initial : UiState()
    }
}
