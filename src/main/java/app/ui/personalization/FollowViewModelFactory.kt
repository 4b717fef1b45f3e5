/*
 * Builds TelbeTraViewModel from graph-injected dependencies plus a FollowMode that is supplied at
 * creation time through FollowFactory. It extends AndroidViewModelFactory but overrides create, so
 * its own construction replaces the inherited reflective one.
 */
package app.ui.personalization

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.preferences.UserPreferences
import app.util4.ConnectivityMonitor
import data.paging.PageSource
import followartist.FollowArtistRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class FollowViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val networkMonitor: ConnectivityMonitor,
    private val navigator: Navigator,
    private val followRepository: FollowArtistRepository,
    private val analytics: AnalyticsTracker,
    private val settings: UserPreferences,
    private val pageSource: PageSource,
    @Assisted private val mode: FollowMode,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * modelClass is ignored, so every request yields a TelbeTraViewModel. The cast to T is
     * unchecked and raises no error here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new instance; the viewModels delegate caches the result in the
        // ViewModelStore.
        return TelbeTraViewModel(
            application,
            networkMonitor,
            navigator,
            followRepository,
            analytics,
            settings,
            pageSource,
            mode
        ) as T
    }
}
