package app.login

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics4.AnalyticsTracker2
import app.api2.AuthService
import app.auth5.AuthMode
import app.authorization.AuthorizationService
import app.authorization.PlaybackState
import app.lifecycle.LoginResultHandler
import app.playlist.AuthLoginState
import app.analytics5.AnalyticsEvents2.LoginProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.data.exception.TeldaViaPlanNotActiveException
import net.bravatec.multiband.R
import net.openid.appauth.AuthorizationException
import sso.identity.IdentityProvider
import timber.log.Timber

/**
 * ViewModel for the onboarding (login) screen.
 * Drives SSO/WebFlow login through the [AuthorizationService].
 */
class OnboardingViewModel(
    private val navigator: Navigator,
    private val authRepository: AuthService,
    private val ssoFlowController: AuthorizationService,
    private val accountManager: LoginResultHandler,
    private val loginTracker: AnalyticsTracker,
    private val teldaViaEnabled: Boolean,
) : ViewModel() {

    /**
     * Inputs from the screen; they reach handleViewEvent only by going through processEvent and
     * eventChannel.
     */
    sealed class ViewEvent {
        class LoginRequested(val activity: Activity) : ViewEvent()
        object Dismissed : ViewEvent()
        class SignUpRequested(val activity: Activity, val showTrialPlans: Boolean) : ViewEvent()
    }

    /**
     * Used as a state rather than a one-off event: Cancelled is the idle starting value, and
     * Loading is set while the SSO flow or the post-login update runs.
     */
    sealed class NavigationEvent {
        object Cancelled : NavigationEvent()
        object Loading : NavigationEvent()
    }

    /**
     * ErrorDialog carries two string resource ids: a title from errorTitleRes and a message chosen
     * in handleException.
     */
    sealed class ErrorState {
        class ErrorDialog(
            @StringRes val titleResId: Int,
            @StringRes val messageResId: Int,
        ) : ErrorState()
    }

    /**
     * No replay and no buffer, so an event emitted while no collector is subscribed is dropped.
     * The collector is started in init.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    /**
     * Being a StateFlow, emitting Loading again while already Loading (openSsoWebPage then
     * onSuccess) produces no second update for observers.
     */
    private val navigationChannel = MutableStateFlow<NavigationEvent>(NavigationEvent.Cancelled)
    /**
     * Also has no replay, so an error emitted while the UI is not collecting is not delivered
     * later.
     */
    private val errorChannel = MutableSharedFlow<ErrorState>()

    /**
     * Set by openSsoWebPage before login starts, then read when ssoCallback reports success, so
     * the callback knows which flow it is finishing.
     */
    private var loginType: AuthMode = AuthMode.AutoLogin
    /**
     * Overwritten only by startSignUp. Login flows reuse whatever value it last held, starting
     * from true.
     */
    private var isNewAccount = true

    val navigationState: StateFlow<NavigationEvent>
        get() = navigationChannel
    val errorState: SharedFlow<ErrorState>
        get() = errorChannel

    /**
     * Each callback launches into viewModelScope, so its work runs in coroutines that stop when
     * the ViewModel is cleared.
     */
    private val ssoCallback = object : AuthorizationService.AuthorizationListener {
        override fun onError(
            provider: IdentityProvider,
            exception: Exception,
        ) {
            viewModelScope.launch { handleException(exception) }
        }

        override fun onSuccess(
            provider: IdentityProvider,
            playbackState: PlaybackState,
        ) {
            viewModelScope.launch {
                navigationChannel.emit(NavigationEvent.Loading)
                // If the repository update throws, the error goes through handleException and the
                // return skips onDidLogin entirely.
                val result = try {
                    authRepository.updatePlaybackState(playbackState)
                } catch (e: Exception) {
                    handleException(e)
                    return@launch
                }
                onDidLogin(result, loginType)
            }
        }

        override fun onCancel() {
            // A cancelled flow only resets the loading state; no dialog is shown.
            viewModelScope.launch { navigationChannel.emit(NavigationEvent.Cancelled) }
        }

    }

    private fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.SignUpRequested -> startSignUp(
                viewEvent.activity, viewEvent.showTrialPlans
            )

            is ViewEvent.LoginRequested -> openSsoWebPage(
                viewEvent.activity, IdentityProvider.SignIn
            )

            is ViewEvent.Dismissed -> navigator.logout()
        }
    }

    /**
     * Emitting happens in a coroutine, so callers do not suspend. Handling happens later in the
     * init collector.
     */
    fun processEvent(event: ViewEvent) {
        viewModelScope.launch { eventChannel.emit(event) }
    }

    /**
     * Returns null for a user-cancelled flow, and handleException treats null as "show nothing".
     * Any unlisted code falls back to error_common.
     */
    @StringRes
    private fun mapAuthError(exception: AuthorizationException): Int? {
        return when (exception.code) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR.code -> R.string.no_internet_connection_aux
            AuthorizationException.GeneralErrors.SERVER_ERROR.code -> R.string.technical_problems
            AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code -> null
            AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code -> R.string.error_login_error_desc
            else -> R.string.error_common
        }
    }

    /**
     * Picks only the dialog title. Non-authorization exceptions, including
     * TeldaViaPlanNotActiveException, always get the generic error title.
     */
    private fun errorTitleRes(exception: Exception): Int {
        return if (exception is AuthorizationException) {
            when (exception.code) {
                AuthorizationException.GeneralErrors.NETWORK_ERROR.code -> R.string.you_are_offline
                AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code -> R.string.error_login_error
                else -> R.string.error
            }
        } else {
            R.string.error
        }
    }

    private suspend fun handleException(exception: Exception) {
        // Runs first, before any early return, so the loading state ends even when no dialog
        // follows.
        navigationChannel.emit(NavigationEvent.Cancelled)
        var messageRes: Int? = null
        when (exception) {
            is AuthorizationException -> messageRes = mapAuthError(exception)

            is TeldaViaPlanNotActiveException -> {
                messageRes = R.string.login_via_sirius_error_ineligible
            }

            else -> messageRes = R.string.error_common
        }
        // Example: USER_CANCELED_AUTH_FLOW maps to null, so the flow returns here without logging.
        // NETWORK_ERROR continues, giving title you_are_offline and message
        // no_internet_connection_aux.
        if (messageRes == null) return
        Timber.e(exception, "error in sso+webflow")
        errorChannel.emit(
            ErrorState.ErrorDialog(
                errorTitleRes(exception),
                messageRes
            )
        )
    }

    /**
     * Only records analytics. Which event is recorded depends on teldaViaEnabled.
     */
    private fun navigateToSignIn() {
        if (teldaViaEnabled) {
            loginTracker.trackNotificationView()
        } else {
            loginTracker.trackSubscriptionStart()
        }
    }

    private fun navigateToSignUp() {
        if (teldaViaEnabled) {
            loginTracker.trackRatingView()
        } else {
            loginTracker.trackMiniPlayerTap()
        }
    }

    private suspend fun onDidLogin(authInfo: AuthLoginState, type: AuthMode) {
        Timber.d("onDidLogin authInfo %s", authInfo)
        // Analytics, the account update and the app restart all run on the main thread.
        withContext(Dispatchers.Main) {
            // Registration is logged only for sign-up flows, never for SignIn or TeldaVia.
            if (type == AuthMode.Register) AnalyticsTracker2.logRegistration(
                loginTracker,
                authInfo.userId
            )
            val accessToken = ssoFlowController.getAccessToken()
            // The login result is applied only when a token is available. The restart on the next
            // step happens either way.
            if (accessToken != null) {
                accountManager.applyLoginResult(
                    authInfo, accessToken, LoginProvider.Email, type, isNewAccount
                )
            }
            navigator.restartApp()
        }
    }

    private fun openSsoWebPage(activity: Activity, provider: IdentityProvider) {
        // Must be assigned before the flow launches, because ssoCallback.onSuccess reads loginType
        // to pick the mode passed to onDidLogin.
        loginType = when (provider) {
            IdentityProvider.SignUp -> AuthMode.Register
            IdentityProvider.SignIn, IdentityProvider.TeldaVia -> AuthMode.Login
        }
        // TeldaVia records no tracking event.
        when (provider) {
            IdentityProvider.SignUp -> navigateToSignUp()
            IdentityProvider.SignIn -> navigateToSignIn()
            else -> { /* no-op */
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            navigationChannel.emit(NavigationEvent.Loading)
            try {
                // Only failures thrown while starting the flow are caught here. Success, later
                // errors and cancellation arrive through ssoCallback.
                ssoFlowController.login(activity, provider)
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private fun startSignUp(activity: Activity, showTrialPlans: Boolean) {
        // Must run before openSsoWebPage so the value is in place when onDidLogin passes it to
        // applyLoginResult.
        isNewAccount = showTrialPlans
        openSsoWebPage(activity, IdentityProvider.SignUp)
    }

    init {
        // The collector is started before the listener is registered, and it runs for the lifetime
        // of viewModelScope.
        eventChannel.onEach { handleViewEvent(it) }.launchIn(viewModelScope)
        ssoFlowController.addListener(ssoCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in init, so the service stops calling back into a cleared
        // ViewModel.
        ssoFlowController.removeListener(ssoCallback)
    }

}
