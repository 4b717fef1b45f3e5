/*
 * Builds the artist view model for one artist id by passing the application and the injected
 * dependencies to its constructor in order.
 */
package app.teldavia.artist

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.artist.ArtistNavigator
import app.artist.Sony360Gate
import app.sorting.SortPreferences
import app.util4.PlayContainerManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistViewModel
import whitelist.WhitelistRepository

/**
 * Dagger supplies every dependency except artistId, which comes from
 * TeldaViaArtistViewModelFactory.create.
 */
class TeldaViaArtistViewModelFactoryImpl @AssistedInject constructor(
    private val application: Application,
    private val teldaViaRepository: ArtistNavigator,
    @Assisted
    private val artistId: String,
    private val showRepository: SortPreferences,
    private val trackRepository: Sony360Gate,
    private val sessionStore: PlayContainerManager,
    private val analytics: AnalyticsTracker,
    private val playbackController: WhitelistRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Whatever modelClass is requested, each call builds a new AvailableToYouArtistViewModel.
     * Because of type erasure, the cast to T is not checked here. The artist id goes third,
     * matching its place in the view model's constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AvailableToYouArtistViewModel(
            application,
            teldaViaRepository,
            artistId,
            showRepository,
            trackRepository,
            sessionStore,
            analytics,
            playbackController
        ) as T
    }
}
