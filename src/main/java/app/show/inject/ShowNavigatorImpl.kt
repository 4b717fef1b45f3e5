/*
 * Turns show-screen requests into router pushes and activity calls, reaching the host through the
 * fragment given to FragmentDispatcher. Three private helpers wrap FragmentActions: one resolves
 * MainActivity, one the AppRouter, and one the AppRouter via withRouterAsync. Each helper does
 * nothing when fragment is null. Access decisions come from ShowContentPolicy, sign-in from the
 * Owner held as router, and sharing from ShareService.
 */
package app.show.inject

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2
import app.di.factory.ShowContentPolicy
import app.di.factory.toShowSummary
import app.download.Owner
import teldavia.learnmore.LearnMoreContentType as ErrorReason
import app.catalog.ContentInfo as ContainerEvent
import app.media.metadata.MediaItem2 as MediaEvent
import app.catalog.ContentInfo
import app.catalog.RecordDetails as ShowEvent
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.navigation2.ArtistScreens
import app.navigation2.PlaybackListScreen
import app.navigation2.PlaylistScreens
import app.navigation2.Screens
import app.navigation3.AppRouter
import billing.plan.BillingCycle
import billing.plan.SubscriptionPlansFragment
import calendar2.FragmentActions
import net.bravatec.livephish.ui.activity.main.MainActivity
import sharing.ShareService
import app.media.metadata.ContainerEvent as ShareableCollection
import app.media.metadata.EventItem as ShareableRecord
import ui.arch.FragmentDispatcher
import video.player.ViewLocation
import java.lang.ref.WeakReference

class ShowNavigatorImpl(
    private val policy: ShowContentPolicy,
    private val router: Owner,
    private val sharing: ShareService,
    fragment: WeakReference<Fragment>
) : FragmentDispatcher(fragment), ShowNavigator {
    /**
     * Hands the host MainActivity from FragmentActions.withActivity to block; it is used for
     * sign-in and for closing playback details.
     */
    private fun fragment_getActivity_as_BaseActivity(block: (MainActivity) -> Unit) {
        fragment?.let { ff ->
            FragmentActions.withActivity(ff, MainActivity::class.java) { block(it) }
        }
    }

    /**
     * Hands the AppRouter from FragmentActions.withRouter to block; nothing runs when fragment is
     * null.
     */
    private fun fragment_getActivity_as_AppRouter(block: (AppRouter) -> Unit) {
        fragment?.let { ff ->
            FragmentActions.withRouter(ff) { block(it) }
        }
    }

    /**
     * Does the same through withRouterAsync; the collection, setlist, track, venue, paid-show and
     * fragment-created calls use this helper.
     */
    private fun fragment_getActivity_as_AppRouter_async(block: (AppRouter) -> Unit) {
        fragment?.let { ff ->
            FragmentActions.withRouterAsync(ff) { block(it) }
        }
    }

    override fun openHome() {
        fragment_getActivity_as_AppRouter { it.push(Screens.SettingsMenuScreen()) }
    }

    /**
     * Opens the subscription screen with monthly billing and all plans; openTour differs only in
     * passing no billing cycle and using AllAccess mode.
     */
    override fun openCalendar(previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen) {
        addActionIfAttached(
            Screens.SubscriptionScreen(
                previousScreen,
                BillingCycle.Month,
                SubscriptionPlansFragment.Mode.AllSubscriptionPlans,
                null
            )
        )
    }

    override fun openTour(previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen) {
        addActionIfAttached(
            Screens.SubscriptionScreen(
                previousScreen,
                null,
                SubscriptionPlansFragment.Mode.AllAccess,
                null
            )
        )
    }

    override fun openMainActivity() {
        // Calls router.signIn with true as its second argument; if fragment is null, no sign-in
        // starts.
        fragment_getActivity_as_BaseActivity { router.signIn(it, true) }
    }

    /**
     * The isTrackStored check comes first and wins. For example, a show whose id is stored and
     * which is also saved goes to the unavailable screen, not the player. A show that is neither
     * stored nor saved goes to sign-in through openMainActivity.
     */
    override fun openShowWithAccessCheck(
        show: ShowEvent,
        parentalInfo: PlaybackSourceData,
        pathData: PathData
    ) {
        if (policy.isTrackStored(show.id)) {
            showUnavailable()
        } else if (policy.isPlaylistSaved(show)) {
            openPaidShow(show.id, parentalInfo, pathData)
        } else {
            openMainActivity()
        }
    }

    override fun openCollectionItem(
        id: String,
        compositeKey: String,
        opened: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
    ) {
        fragment_getActivity_as_AppRouter_async {
            // When opened from an artist page, pushEmptyScreens(1) runs instead of pushing an
            // artist screen. The labeled return leaves only this lambda, not the method.
            if (opened == AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.ArtistPage) {
                it.pushEmptyScreens(1)
                return@fragment_getActivity_as_AppRouter_async
            }
            it.push(
                ArtistScreens.ArtistPageScreen(
                    id, compositeKey,
                    AnalyticsEvents2.ArtistPageEvent.PreviousScreen.Show
                )
            )
        }
    }

    override fun openSetlistEntry(id: String, opened: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom) {
        fragment_getActivity_as_AppRouter_async {
            it.push(
                PlaybackListScreen.PlayingBuilder.create()
                    .setId(id)
                    .setPreviousScreen(opened)
                    .setNonPersonalized(true)
                    .build()
            )
        }
    }

    override fun notifyFragmentCreated() {
        fragment_getActivity_as_AppRouter_async {
            // Posts true under EVENT_SHOW_FRAGMENT_CREATED, so a listener for that key on the
            // router learns that the show screen was created.
            it.sendResult(
                ShowNavigator.EVENT_SHOW_FRAGMENT_CREATED,
                true
            )
        }
    }

    override fun showUnavailable() {
        fragment_getActivity_as_AppRouter { it.push(Screens.LearnMoreScreen(ErrorReason.UNAVAILABLE_CONTENT)) }
    }

    override fun refreshMainScreen() {
        fragment_getActivity_as_BaseActivity { it.closePlaybackDetails() }
    }

    override fun openTrack(show: ShowEvent, compositeKey: String?) {
        fragment_getActivity_as_AppRouter_async {
            // The show is converted with toShowSummary before the reviews screen receives it;
            // compositeKey may be null.
            it.push(
                Screens.ReviewsScreen(
                    show.toShowSummary(),
                    compositeKey
                )
            )
        }
    }

    override fun openPromotion(promo: List<ContentInfo>) {
        // openPromotion, openShowDetail and openRecording all push AddToPlaylistScreen. They pass,
        // in turn, a ContentInfo list, a RecordDetails, and a single ContentInfo (ContainerEvent
        // is an alias for ContentInfo here).
        fragment_getActivity_as_AppRouter { it.push(Screens.AddToPlaylistScreen(promo)) }
    }

    override fun openVenue(venue: MediaEvent) {
        fragment_getActivity_as_AppRouter_async { it.push(PlaylistScreens.PlaylistDetailsScreen(venue.id)) }
    }

    override fun openReleaseOption(show: ShowEvent) {
        fragment_getActivity_as_AppRouter { it.push(Screens.AddReviewScreen(show.toShowSummary())) }
    }

    override fun openShowDetail(show: ShowEvent) {
        fragment_getActivity_as_AppRouter { it.push(Screens.AddToPlaylistScreen(show)) }
    }

    override fun openRecording(recording: ContainerEvent) {
        fragment_getActivity_as_AppRouter { it.push(Screens.AddToPlaylistScreen(recording)) }
    }

    override fun launchSheet(
        show: ShareableCollection,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // If fragment is null, shareCollection is never called, so neither onSuccess nor onError
        // fires; callers should not wait on them in that case.
        fragment?.let { ff ->
            FragmentActions.withHostActivity(ff) { activity ->
                sharing.shareCollection(show, activity, onSuccess, onError)
            }
        }
    }

    override fun launchDialog(
        show: ShareableRecord,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Works like launchSheet but calls shareRecord for a single record; a null fragment skips
        // both callbacks here too.
        fragment?.let { ff ->
            FragmentActions.withHostActivity(ff) { activity ->
                sharing.shareRecord(show, activity, onSuccess, onError)
            }
        }
    }


    /**
     * Called only from openShowWithAccessCheck once isPlaylistSaved holds; it pushes the video
     * player with ViewLocation.Undefined and the given parental and path data.
     */
    private fun openPaidShow(showId: String, parentalInfo: PlaybackSourceData, pathData: PathData) {
        fragment_getActivity_as_AppRouter_async {
            it.push(
                Screens.VideoPlayerIntent(
                    showId,
                    ViewLocation.Undefined,
                    parentalInfo,
                    pathData
                )
            )
        }
    }
}
