/*
 * Builds the by-artist watch view model. Dagger injects the shared services,
 * ArtistViewModelCreator supplies artist id and name, and create forwards all of them into
 * MelreNiaViewModel. Both assisted values are Strings, so the "artist_id" and "artist_name"
 * qualifiers must match the creator's exactly. A ViewModelProvider returns the model it already
 * holds for an owner and key, so a later factory carrying another artist has no effect there.
 */
package app.welvavex

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.api2.ContainerApi
import app.browse2.FeatureFlags
import navigation.Pathfinder
import app.sorting.SortPreferences
import subscription.SubscriptionProvider
import app.util4.ConnectivityMonitor
import app.watch.navigation.WatchNavigator
import app.playlist.WebcastRepository
import data.timesensitive.LivestreamsRepository
import net.bravatec.livephish.ui.watch.byartist.MelreNiaViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Binds one artistId and artistName. Every other argument passes unchanged to
 * MelreNiaViewModel.
 */
class ArtistViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val navigator: WatchNavigator,
    @Assisted("artist_id") private val artistId: String,
    @Assisted("artist_name") private val artistName: String?,
    private val sortPreferences: SortPreferences,
    private val featureFlags: FeatureFlags,
    private val webcastRepository: WebcastRepository,
    private val containerApi: ContainerApi,
    private val analytics: AnalyticsTracker,
    private val screenPathfinder: Pathfinder,
    private val connectivityMonitor: ConnectivityMonitor,
    private val livestreamsRepository: LivestreamsRepository,
    private val subscriptionProvider: SubscriptionProvider
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Ignores modelClass and always builds MelreNiaViewModel. The cast is unchecked, so
     * asking for another class fails at the caller rather than here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and must follow MelreNiaViewModel's constructor order; artistId
        // and artistName are both strings and would swap without any compile error if reordered.
        @Suppress("UNCHECKED_CAST")
        return MelreNiaViewModel(
            application,
            navigator,
            artistId,
            artistName,
            sortPreferences,
            featureFlags,
            webcastRepository,
            containerApi,
            analytics,
            screenPathfinder,
            connectivityMonitor,
            livestreamsRepository,
            subscriptionProvider
        ) as T
    }
}
