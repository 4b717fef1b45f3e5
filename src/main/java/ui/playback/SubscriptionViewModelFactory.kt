/*
 * Injectable factory that builds a PlaybackHiResViewModel from four injected dependencies,
 * whatever ViewModel class is requested.
 */
package ui.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.permission.PermissionRequester
import app.preferences.PlaybackSettings
import javax.inject.Inject
import playback.remote.DeviceScanner

class SubscriptionViewModelFactory @Inject constructor(
    private val appSettings: PlaybackSettings,
    private val accountStore: AnalyticsTracker,
    private val eventLogger: DeviceScanner,
    private val sessionManager: PermissionRequester,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so asking for an unrelated class compiles but fails where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional, so their order must follow the order of the
        // PlaybackHiResViewModel constructor parameters.
        return PlaybackHiResViewModel(
            appSettings,
            accountStore,
            eventLogger,
            sessionManager
        ) as T
    }
}
