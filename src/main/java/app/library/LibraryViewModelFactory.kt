/*
 * Builds the grid container view model for one library tab. Dagger injects every dependency except
 * the tab, which comes through LibraryFactory.create, and create passes them all to
 * GridContainerViewModel, with the tab passed as sourceType.
 */
package app.library

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.library.LibraryService
import app.analytics4.AnalyticsTracker
import app.di.factory.ShowRepository
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import app.sorting.SortPreferences
import subscription.SubscriptionProvider
import library.LibraryActions
import library.PlayerFacade
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LibraryViewModelFactory @AssistedInject
/**
 * The application is also passed to the AndroidViewModelFactory superclass.
 */
constructor(
    private val application: Application,
    private val repository: LibraryActions,
    @param:Assisted private val tab: LibraryTab,
    private val session: PlayContainerManager,
    private val playlistStore: SortPreferences,
    private val followStore: PlayerFacade,
    private val downloadManager: ShowRepository,
    private val billing: LibraryService,
    private val libraryRepository: ConnectivityMonitor,
    private val analytics: AnalyticsTracker,
    private val dispatcher: SubscriptionProvider,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    // Arguments are bound by name, so properties land on differently named parameters, for example
    // playlistStore as apiClient and analytics as preferences; check the target name before
    // changing one.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The new model is cast to the requested type without a check.
        @Suppress("UNCHECKED_CAST")
        return GridContainerViewModel(
            application = application,
            repository = repository,
            sourceType = tab,
            apiClient = playlistStore,
            sortOrderStore = followStore,
            playbackStore = session,
            offlineStore = downloadManager,
            favoriteStore = billing,
            networkMonitor = libraryRepository,
            preferences = analytics,
            listenerRegistry = dispatcher
        ) as T
    }
}
