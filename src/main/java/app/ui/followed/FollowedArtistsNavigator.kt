/*
 * Carries out navigation and dialogs for the followed-artists screen through a weakly held
 * fragment. Each call first looks up the fragment and does nothing if it has been collected.
 * Navigation goes through an AppRouter from withRouter or withLoadedRouter, while the offline
 * notice and the unfollow confirmation are shown on the fragment's parent fragment manager.
 */
package app.ui.followed

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2.ArtistPageEvent.PreviousScreen
import app.analytics5.AnalyticsEvents2.TelbeTraEvent.FollowFlowType
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.navigation2.ArtistScreens
import app.navigation2.BrowseScreens
import app.navigation3.AppRouter
import tags.FragmentTags
import calendar2.withLoadedRouter
import calendar2.withRouter
import java.lang.ref.WeakReference
import net.bravatec.multiband.R

/**
 * The weak reference keeps this navigator from holding the fragment alive after it is gone.
 */
class FollowedArtistsNavigator(
    private val fragmentRef: WeakReference<Fragment>,
    private val artistsRouter: DownloadDialogHelper
) : FollowedView {

    /**
     * showProgress runs this action, so calling it pops the router back one screen.
     */
    private val progressAction = { router: AppRouter -> router.back() }
    private val recommendationsAction = { router: AppRouter ->
        router.forward(
            BrowseScreens.RecommendationsScreen(FollowFlowType.Recommendations)
        )
    }
    /**
     * Opens the artist page, with FollowedArtists recorded as the previous screen for analytics.
     */
    private val followArtistAction = { artistId: String, artistName: String, router: AppRouter ->
        router.forward(
            ArtistScreens.ArtistPageScreen(
                artistId,
                artistName,
                PreviousScreen.FollowedArtists
            )
        )
    }

    private fun currentFragment(): Fragment? = fragmentRef.get()

    /**
     * Runs the action through withRouter, while withLoadedFragment below uses withLoadedRouter
     * instead.
     */
    private fun withFragment(action: (AppRouter) -> Unit) {
        currentFragment()?.let { fragment ->
            fragment.withRouter { router -> action(router) }
        }
    }

    private fun withLoadedFragment(action: (AppRouter) -> Unit) {
        currentFragment()?.let { fragment ->
            fragment.withLoadedRouter { router ->
                action(router)
            }
        }
    }

    override fun showEmptyState() {
        withFragment(recommendationsAction)
    }

    override fun showMessage(artistId: String, currentArtistBandName: String) {
        withLoadedFragment { router ->
            followArtistAction(artistId, currentArtistBandName, router)
        }
    }

    override fun showProgress() {
        withLoadedFragment(progressAction)
    }

    /**
     * Shows the offline notice from DownloadDialogHelper rather than changing any progress view.
     */
    override fun hideProgress() {
        val fragment = currentFragment() ?: return
        artistsRouter.showOfflineNotice(fragment.parentFragmentManager)
    }

    /**
     * The title is formatted with the artist name, and followAction is passed to the dialog, which
     * is tagged by its class.
     */
    override fun showConfirmation(artistName: String, followAction: () -> Unit) {
        val fragment = currentFragment() ?: return
        val title = fragment.getString(R.string.unfollowing_confirmation_title, artistName)
        val buttonText = fragment.getString(R.string.unfollow)

        ConfirmationDialog.createSimpleConfirmation(title, buttonText, followAction)
            .show(fragment.parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }
}
