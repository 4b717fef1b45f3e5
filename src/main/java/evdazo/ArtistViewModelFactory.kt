/*
 * The mode comes in through assisted injection, and every other dependency comes from the graph.
 * Each create call builds a fresh strategy for that mode. It then passes that strategy to a new
 * EvdaZoViewModel, together with the mode, the connectivity monitor, the follow repository and
 * analytics. Nothing is cached between calls.
 */
package evdazo

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.ArtistImageApi
import app.api2.ContainerApi
import app.livestreams.EvdaZoUseCase
import app.util4.ConnectivityMonitor
import browse.artists.strategy.EvdaZoStrategy
import browse.artists.strategy.FollowEvdaZoStrategy
import browse.artists.strategy.MainEvdaZoStrategy
import browse.artists.strategy.TeldaViaEvdaZoStrategy
import browse.artists.strategy.WatchEvdaZoStrategy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import followartist.FollowArtistRepository
import subscription.SubscriptionProvider
import tracking.BrowsingNavigator
import tracking.PlayerControllerBridge
import whitelist.WhitelistRepository

/**
 * Builds the artist browser's view model with the strategy that serves its [mode].
 */
class ArtistViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val evdaZoNavigator: EvdaZoNavigator,
    private val browsingNavigator: BrowsingNavigator,
    private val browsingContentPolicy: PlayerControllerBridge,
    private val catalogRepository: ContainerApi,
    private val subscriptionProvider: SubscriptionProvider,
    private val analyticsService: AnalyticsTracker,
    private val imageRepository: ArtistImageApi,
    private val whitelistRepository: WhitelistRepository,
    private val followArtistRepository: FollowArtistRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val evdaZoUseCase: EvdaZoUseCase,
    @Assisted private val mode: NavDestination,
) : ViewModelProvider.Factory {

    /**
     * The property is rebound locally so that the MainDestination branch can read year after the
     * smart cast. The when is exhaustive over the sealed class, so a new NavDestination subtype
     * will not compile until it gets a branch here.
     */
    private fun createStrategy(): EvdaZoStrategy = when (val mode = mode) {
        is NavDestination.MainDestination ->
            MainEvdaZoStrategy(catalogRepository, imageRepository, application.resources, mode.year, evdaZoNavigator)
        NavDestination.FollowDestination ->
            FollowEvdaZoStrategy(catalogRepository, imageRepository, application.resources, evdaZoNavigator, followArtistRepository, analyticsService)
        // Watch and Search get the same strategy type. The mode still reaches it later through
        // onArtistSelected, so it can tell them apart there.
        NavDestination.WatchDestination, NavDestination.SearchDestination ->
            WatchEvdaZoStrategy(evdaZoNavigator, analyticsService, evdaZoUseCase)
        NavDestination.TeldaViaDestination ->
            TeldaViaEvdaZoStrategy(analyticsService, whitelistRepository, browsingNavigator)
    }

    /**
     * modelClass is never checked. Because of erasure the cast does nothing at run time, so a
     * request for any other class fails with ClassCastException at the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EvdaZoViewModel(connectivityMonitor, createStrategy(), mode, followArtistRepository, analyticsService) as T
}
