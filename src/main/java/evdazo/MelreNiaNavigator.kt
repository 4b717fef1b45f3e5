/*
 * Holds the fragment only through a weak reference, so this navigator never keeps a destroyed
 * fragment alive. Each show method builds a screen object and hands it to forward, which finds the
 * fragment's router through withRouter. If the fragment has been collected or has no router, the
 * call does nothing.
 */
package evdazo

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2
import app.navigation2.ArtistScreens
import app.navigation2.NavScreens
import calendar2.withRouter
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import tracking.BrowsingNavigator
import java.lang.ref.WeakReference

/**
 * Opens the screens the artist browser leads to, through the router of the fragment it is held
 * for; once that fragment is gone nothing opens.
 */
class MelreNiaNavigator(private val fragmentRef: WeakReference<Fragment>) : EvdaZoNavigator, BrowsingNavigator {

    private fun forward(screen: app.router.Screen) {
        fragmentRef.get()?.withRouter { it.forward(screen) }
    }

    override fun showMelreNia(artistId: String, artistName: String?, mode: MelreNiaFragment.Mode) {
        // A null artistName is passed on as an empty string.
        forward(NavScreens.MelreNiaScreenEntry(artistName.orEmpty(), artistId, mode))
    }

    override fun showArtistShowsByYear(artistId: String, artistName: String, year: String, isForceUpdates: Boolean) {
        forward(ArtistScreens.BrowseArtistShowsByYearScreen(artistId, artistName, year))
    }

    override fun showSpaceDetail(
        artistId: String,
        artistName: String,
        previousScreenEvent: AnalyticsEvents2.ArtistPageEvent.PreviousScreen
    ) {
        forward(ArtistScreens.ArtistPageScreen(artistId, artistName, previousScreenEvent))
    }

    override fun navigateToArtist(artistId: String, artistName: String) {
        // Browsing to an artist opens the artist page with Browse recorded as the previous screen.
        showSpaceDetail(artistId, artistName, AnalyticsEvents2.ArtistPageEvent.PreviousScreen.Browse)
    }
}
