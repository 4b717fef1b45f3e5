/*
 * Injected factory that builds TestingMenuViewModel. It passes the environment settings held by
 * ServerConfigHolder, along with the injected navigator and preference objects.
 */
package app.fragment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config5.LivestreamDebugSettings
import app.config5.ServerConfigHolder
import app.preferences.UserPreferences
import javax.inject.Inject
import video.util.VideoStatsPreferences

class TestingMenuViewModelFactory @Inject constructor(
    application: Application,
    private val settings: ServerConfigHolder,
    private val router: TestingMenuNavigator,
    private val featureFlags: UserPreferences,
    private val streamSettings: LivestreamDebugSettings,
    private val videoStats: VideoStatsPreferences
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Ignores modelClass and always builds a TestingMenuViewModel, so the unchecked cast holds
     * only when that class is requested. The application is passed only to the superclass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestingMenuViewModel(
            settings.environmentConfig,
            router,
            featureFlags,
            streamSettings,
            videoStats
        ) as T
    }
}
