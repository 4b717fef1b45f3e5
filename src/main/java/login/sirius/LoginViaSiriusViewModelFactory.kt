/*
 * Builds LoginViaSiriusViewModel from five injected dependencies for the fragment's viewModels
 * delegate.
 */
package login.sirius

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.AuthService
import app.authorization.AuthorizationService
import app.lifecycle.LoginResultHandler
import javax.inject.Inject

class LoginViaSiriusViewModelFactory @Inject constructor(
    private val navigator: SiriusLoginNavigator,
    private val sessionManager: AuthService,
    private val siriusRepository: AuthorizationService,
    private val preferences: LoginResultHandler,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the unchecked cast to T relies on the caller requesting
     * LoginViaSiriusViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViaSiriusViewModel(
            navigator,
            sessionManager,
            siriusRepository,
            preferences,
            analyticsTracker
        ) as T
    }
}
