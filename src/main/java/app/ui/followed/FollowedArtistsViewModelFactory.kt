/*
 * Builds FollowedArtistsViewModel from dependencies supplied by the injection constructor, so the
 * ViewModel can take constructor arguments.
 */
package app.ui.followed

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.analytics4.AnalyticsTracker

import app.util4.ConnectivityMonitor

import javax.inject.Inject

import followartist.FollowArtistRepository

class FollowedArtistsViewModelFactory @Inject constructor(
    private val application: Application,
    private val view: FollowedView,
    private val artistRepository: FollowArtistRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: ConnectivityMonitor
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: a FollowedArtistsViewModel is always built and cast to T, whatever
     * class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FollowedArtistsViewModel(
            application = application,
            view = view,
            artistRepository = artistRepository,
            tracker = analyticsTracker,
            eventBus = eventBus
        ) as T
    }
}
