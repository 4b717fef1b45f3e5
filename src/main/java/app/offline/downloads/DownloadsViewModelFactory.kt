/*
 * Builds DownloadsViewModel from nine injected dependencies. The property names do not match their
 * types. The order in which they are passed follows DownloadsViewModel's parameter list, so a
 * reordered constructor there needs the same change here.
 */
package app.offline.downloads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.UserDataApi
import app.di.factory.ShowRepository
import app.download.listener.DownloadListenerManager
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import library.PlayerFacade
import offline.GetDownloadsUseCase
import subscription.SubscriptionProvider
import javax.inject.Inject

class DownloadsViewModelFactory @Inject constructor(
    private val sessionManager: ConnectivityMonitor,
    private val analytics: GetDownloadsUseCase,
    private val connectivity: ShowRepository,
    private val settingsStore: UserDataApi,
    private val accountStore: PlayerFacade,
    private val featureFlags: PlayContainerManager,
    private val presenter: DownloadsActions,
    private val subscriptionInfo: SubscriptionProvider,
    private val offlineStore: DownloadListenerManager
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: every call builds a DownloadsViewModel and casts it to T, which
     * matches the fragment's viewModels request for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DownloadsViewModel(
            sessionManager,
            analytics,
            connectivity,
            settingsStore,
            accountStore,
            featureFlags,
            presenter,
            subscriptionInfo,
            offlineStore
        ) as T
}
