/*
 * Builds OnboardingViewModel from injected services plus the assisted login flag passed through
 * OnboardingFactoryProvider, so each fragment picks its own variant.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.AuthService
import app.authorization.AuthorizationService
import app.lifecycle.LoginResultHandler

class OnboardingViewModelFactory
    /**
     * Only sxmEnabled is assisted; Dagger injects the other five constructor arguments.
     */
    @dagger.assisted.AssistedInject
    constructor(
        private val navigator: Navigator,
        private val loginService: AuthService,
        private val preferences: AuthorizationService,
        private val appConfig: LoginResultHandler,
        private val analyticsTracker: AnalyticsTracker,
        @dagger.assisted.Assisted private val sxmEnabled: Boolean,
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and returns an OnboardingViewModel for every request, cast unchecked
        // to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OnboardingViewModel(
                navigator,
                loginService,
                preferences,
                appConfig,
                analyticsTracker,
                sxmEnabled,
            ) as T
    }
