/*
 * Implements PlayerActions for the Browse root. onScreenCreated clears the tracked search results.
 * Each open action builds a screen and forwards it through the router that
 * FragmentActions.withRouter finds for the weakly held fragment.
 */
package tracking

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.DownloadDialogHelper
import app.navigation2.ArtistScreens
import app.navigation2.Screens
import app.navigation2.TabScreens
import app.router.Screen
import calendar2.FragmentActions
import java.lang.ref.WeakReference

/**
 * The Browse root's actions. The fragment is held weakly; once it is gone, navigation does
 * nothing.
 */
class AnalyticsFragmentTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val fragment: WeakReference<Fragment>,
    private val downloadDialogHelper: DownloadDialogHelper,
) : PlayerActions {

    /**
     * Looks the fragment up on every call, so a fragment that has been collected skips navigation
     * without an error.
     */
    private fun forward(screen: Screen) {
        fragment.get()?.let { FragmentActions.withRouter(it) { router -> router.forward(screen) } }
    }

    /**
     * Only records the analytics event here; no navigation happens.
     */
    override fun onScreenCreated() = analyticsTracker.trackSearchResultsClear()

    override fun openSettings() = forward(Screens.SettingsMenuScreen())

    /**
     * Each action builds a new screen instance per call, so nothing is shared between navigations.
     */
    override fun openArtists() = forward(TabScreens.FollowEvdaZoScreen())

    override fun openYears() = forward(ArtistScreens.AllYearsScreen())

    override fun openSongs() = forward(ArtistScreens.BrowseSongsScreen())

    override fun openVideos() = forward(TabScreens.SearchEvdaZoScreen())

    override fun openSony360() = forward(ArtistScreens.Sony360Screen())

    override fun openSxm() = forward(TabScreens.TeldaViaEvdaZoScreen())

    override fun openSearch() = forward(Screens.SearchResultsContainersScreen())
}
