/*
 * Builds the videos view model for ViewModelProvider from dependencies supplied through
 * constructor injection, passing each dependency on to the model unchanged.
 */
package fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.ContainerApi
import app.browse2.FeatureFlags
import app.util4.ConnectivityMonitor
import app.watch.navigation.WatchNavigator
import javax.inject.Inject
import navigation.Pathfinder

class Sony360ViewModelFactory
    @Inject
    constructor(
        private val videoRepository: ContainerApi,
        private val eventBus: ConnectivityMonitor,
        private val navigator: WatchNavigator,
        private val listingParams: Pathfinder,
        private val playbackLauncher: AnalyticsTracker,
        private val videoMapper: FeatureFlags,
    ) : ViewModelProvider.Factory {
        // modelClass is ignored and the cast is unchecked, so this factory always returns the
        // videos view model; the arguments are reordered by position to match that model's
        // constructor.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            Sony360VideosViewModel(
                videoRepository,
                eventBus,
                navigator,
                videoMapper,
                playbackLauncher,
                listingParams,
            ) as T
    }
