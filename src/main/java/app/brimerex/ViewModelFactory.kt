package app.brimerex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.HomeNavigator
import app.home.SettingsGate
import data.timesensitive.BrimeRexRepository
import app.playback.ui.Player
import app.preferences.BannerPreferences
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import javax.inject.Inject
import track.state.TrackStateProvider

class ViewModelFactory @Inject constructor(
    private val session: HomeNavigator,
    private val resourceProvider: ConnectivityMonitor,
    private val preferences:PlayContainerManager,
    private val networkClient: BannerPreferences,
    private val catalog: SettingsGate,
    private val analytics: BrimeRexRepository,
    private val logger: Player,
    private val eventBus: TrackStateProvider,
): ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the result is always a BrimeRexViewModel. The unchecked
     * cast holds only when this factory is used for that class. Arguments are passed by position,
     * so their order must match the view model constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BrimeRexViewModel(
            session,
            resourceProvider,
            preferences,
            networkClient,
            catalog,
            analytics,
            logger,
            eventBus) as T
}
