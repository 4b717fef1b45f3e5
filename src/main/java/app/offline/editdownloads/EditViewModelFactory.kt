/*
 * Builds EditDownloadsViewModel for the ViewModelProvider by combining dependencies that Dagger
 * injects with the Mode passed at runtime through EditFactory. Each constructor parameter goes to
 * the view model argument of the matching type, whatever the parameter is named. Every call to
 * create returns a new view model.
 */
package app.offline.editdownloads

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.UserDataApi
import app.di.factory.ShowRepository
import app.sorting.SortPreferences
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class EditViewModelFactory @AssistedInject constructor(
    private val appScope: ConnectivityMonitor,
    private val downloadRepository: AnalyticsTracker,
    private val trackMapper: ShowRepository,
    private val playbackRepository: UserDataApi,
    private val networkClient: SortPreferences,
    private val resources: Resources,
    @Assisted private val mode: Mode
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditDownloadsViewModel(
            connectivityMonitor = appScope,
            analyticsTracker = downloadRepository,
            releaseRepository = trackMapper,
            playlistRepository = playbackRepository,
            preferences = networkClient,
            resources = resources,
            mode = mode
        ) as T
    }
}
