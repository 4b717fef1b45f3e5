package app.injection

import app.analytics4.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing2.SubscriptionUpgradeNotifier
import app.util4.ConnectivityMonitor
import playback.remote.DeviceScanner
import javax.inject.Inject
import app.navigation4.NavigationActions
import app.permission.PermissionRequester
import app.preferences.UserPreferences
import subscription.SubscriptionProvider

/**
 * This extends AndroidViewModelFactory to take the application, but create is fully overridden.
 */
class OptimizationViewModelFactory @Inject constructor(
    private val application: Application,
    private val sessionStore: SubscriptionProvider,
    private val repository: DeviceScanner,
    private val presenter: AnalyticsTracker,
    private val subscriptionManager: SubscriptionUpgradeNotifier,
    private val upsellNavigator: NavigationActions,
    private val logger: PermissionRequester,
    private val deviceInfo: ConnectivityMonitor,
    private val featureFlags: UserPreferences
) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * modelClass is ignored. Every call builds a new OptimizationViewModel from the injected
     * dependencies and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) : T = OptimizationViewModel(
        application,
        sessionStore,
        repository,
        presenter,
        subscriptionManager,
        upsellNavigator,
        logger,
        deviceInfo,
        featureFlags
    ) as T
}
