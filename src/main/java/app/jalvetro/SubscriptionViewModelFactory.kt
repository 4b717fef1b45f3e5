package app.jalvetro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import androidx.work.WorkManager
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.navigation4.NavigationActions
import app.preferences.DownloadSettingsStorage
import subscription.SubscriptionProvider

/**
 * ViewModelProvider.Factory for JalveTroViewModel.
 */
class SubscriptionViewModelFactory @javax.inject.Inject constructor(
    private val planRepository: DownloadSettingsStorage,
    private val userSession: SubscriptionProvider,
    private val accountSession: DownloadManagerFactory,
    private val planCatalog: StorageConfig,
    private val strategyFactory: NavigationActions,
    private val dispatcherProvider: WorkManager,
    private val analytics: AnalyticsTracker,
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never checked, so this factory always builds
     * JalveTroViewModel. A request for any other class gets a mis-typed instance, and the
     * erased cast fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JalveTroViewModel(
            planRepository, userSession, accountSession, planCatalog, strategyFactory, dispatcherProvider, analytics
        ) as T
    }
}
