/*
 * Builds MyPlaylistsViewModel from one assisted PlaylistMode plus the dependencies Dagger injects.
 * The mode is supplied through MyPlaylistsFactoryProvider.createViewModelFactory, and everything
 * else comes from the graph. The fragment passes this factory to viewModels, which calls create
 * once for each view model store.
 */
package app.myplaylists

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.UserDataApi
import app.download.listener.DownloadListenerManager
import app.sorting.SortPreferences
import app.subscription.SubscriptionGate
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import library.LibraryActions
import library.PlayerFacade
import subscription.SubscriptionProvider

class MyPlaylistsViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val libraryActions: LibraryActions,
    private val playContainerManager: PlayContainerManager,
    @Assisted private val mode: PlaylistMode,
    private val sortPreferences: SortPreferences,
    private val connectivityMonitor: ConnectivityMonitor,
    private val playerFacade: PlayerFacade,
    private val userDataApi: UserDataApi,
    private val downloadListenerManager: DownloadListenerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val subscriptionProvider: SubscriptionProvider,
    private val subscriptionGate: SubscriptionGate,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * modelClass is not consulted: the result is always a MyPlaylistsViewModel cast to T without a
     * check, so this factory serves only that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyPlaylistsViewModel(
            application,
            mode,
            libraryActions,
            playContainerManager,
            sortPreferences,
            connectivityMonitor,
            playerFacade,
            userDataApi,
            downloadListenerManager,
            analyticsTracker,
            subscriptionProvider,
            subscriptionGate,
        ) as T
}
