/*
 * Runs the SiriusXM sign-in as a small state machine. A Login event sets Loading and starts the
 * identity-provider flow, whose outcome arrives later on the listener registered in init and
 * removed in onCleared. On success, the playback state is stored, the login result is applied when
 * an access token exists, and the main screen opens. Errors and cancels return the state to
 * Initial, and every error except a user cancel also emits one ErrorMessage effect.
 */
package login.sirius

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.LoginProvider
import app.api2.AuthService
import app.auth5.AuthMode
import app.authorization.AuthorizationService
import app.authorization.PlaybackState
import app.lifecycle.LoginResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.bravatec.livephish.data.exception.TeldaViaPlanNotActiveException
import net.bravatec.multiband.R
import net.openid.appauth.AuthorizationException
import sso.identity.IdentityProvider
import timber.log.Timber

/**
 * View model of the SiriusXM login screen: signs in through the TeldaVia identity provider, lets
 * the auth repository check the SXM plan, and opens the main screen on success.
 */
class LoginViaSiriusViewModel(
    private val navigator: SiriusLoginNavigator,
    private val authRepository: AuthService,
    private val ssoFlowController: AuthorizationService,
    private val accountManager: LoginResultHandler,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    sealed class LoginEvent {
        object Init : LoginEvent()
        class Login(val activity: Activity) : LoginEvent()
        object ViewTermsOfService : LoginEvent()
        object ViewPrivacyPolicy : LoginEvent()
    }

    sealed class LoginState {
        object Initial : LoginState()
        object Loading : LoginState()
    }

    sealed class LoginEffect {
        class ErrorMessage(@StringRes val titleResId: Int, @StringRes val messageResId: Int) : LoginEffect()
    }

    /**
     * Exposed read-only through state. Effects use a shared flow with no replay, so an effect
     * emitted while nothing collects is dropped; one buffer slot keeps a single emit from waiting
     * on a busy collector.
     */
    private val stateFlow = MutableStateFlow<LoginState>(LoginState.Initial)
    private val effectFlow = MutableSharedFlow<LoginEffect>(extraBufferCapacity = 1)

    val state: StateFlow<LoginState>
        get() = stateFlow
    val effects: SharedFlow<LoginEffect>
        get() = effectFlow

    /**
     * Kept as one field so that removeListener in onCleared receives the same object that init
     * added.
     */
    private val ssoCallback = object : AuthorizationService.AuthorizationListener {
        override fun onError(provider: IdentityProvider, exception: Exception) {
            viewModelScope.launch { handleException(exception) }
        }

        override fun onSuccess(provider: IdentityProvider, playbackState: PlaybackState) {
            viewModelScope.launch {
                stateFlow.value = LoginState.Loading
                // A failing update ends here after handleException, so no login result is applied
                // and no navigation happens.
                val result = try {
                    authRepository.updatePlaybackState(playbackState)
                } catch (e: Exception) {
                    handleException(e)
                    return@launch
                }
                val accessToken = ssoFlowController.getAccessToken()
                // Without a token, the login result is skipped, yet the main screen still opens.
                if (accessToken != null) {
                    accountManager.applyLoginResult(result, accessToken, LoginProvider.Email, AuthMode.Login, false)
                }
                navigator.navigateToMain()
            }
        }

        override fun onCancel() {
            stateFlow.value = LoginState.Initial
        }
    }

    init {
        ssoFlowController.addListener(ssoCallback)
    }

    fun processEvent(event: LoginEvent) {
        when (event) {
            LoginEvent.Init -> stateFlow.value = LoginState.Initial
            is LoginEvent.Login -> login(event.activity)
            LoginEvent.ViewTermsOfService -> navigator.openTerms()
            LoginEvent.ViewPrivacyPolicy -> navigator.openPrivacyPolicy()
        }
    }

    private fun login(activity: Activity) {
        // Runs on the main thread, where both the state change and the activity-based login call
        // are made.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.value = LoginState.Loading
            try {
                ssoFlowController.login(activity, IdentityProvider.TeldaVia)
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private suspend fun handleException(exception: Exception) {
        stateFlow.value = LoginState.Initial
        // Branch order matters: the plan exception is checked first, and after
        // non-AuthorizationException types are caught, the later branches can read code. For
        // example, an AuthorizationException with the network error code gives the no-connection
        // message and, below, the offline title.
        val messageRes = when {
            exception is TeldaViaPlanNotActiveException -> R.string.login_via_sirius_error_ineligible
            exception !is AuthorizationException -> R.string.error_common
            // A user cancel returns after the state reset, with no log and no effect.
            exception.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code -> return
            exception.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code -> R.string.no_internet_connection_aux
            exception.code == AuthorizationException.GeneralErrors.SERVER_ERROR.code -> R.string.technical_problems
            else -> R.string.error_common
        }
        Timber.e(exception, "error in sirius login")
        val title = if (exception is AuthorizationException &&
            exception.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code
        ) R.string.you_are_offline else R.string.error
        effectFlow.emit(LoginEffect.ErrorMessage(title, messageRes))
    }

    override fun onCleared() {
        super.onCleared()
        ssoFlowController.removeListener(ssoCallback)
    }
}
