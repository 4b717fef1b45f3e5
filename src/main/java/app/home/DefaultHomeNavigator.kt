/*
 * Turns home-screen actions into navigation. Each handler builds a screen object and passes it to
 * the inherited onItemSelected or addActionIfAttached, sometimes after recording an analytics
 * event. The fragment is held only through a WeakReference, so the navigator does not keep it
 * alive. Handlers that need the host activity do nothing when it is gone or is not MainActivity.
 * Connectivity and follow-refresh state are read at click time to choose between screens, and
 * links are offered to MainActivity before falling back to an in-app URL screen.
 */
package app.home

import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ArtistPageEvent.PreviousScreen
import app.analytics5.AnalyticsEvents2.TelbeTraEvent.FollowFlowType
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchPreviousScreen
import app.browse.PendingNavigation
import app.home.section2.DeeplinkHeaderData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.PromoBannerData.PromoBannerActionData
import app.hilt.fragment.DownloadDialogHelper
import app.livestream.LivestreamData
import app.livestream.details.fromLivestreamItem
import app.livestream.details.fromPlaylistItem
import app.navigation.BaseFragmentScreen
import app.navigation.ExternalLinks.UrlViewScreen
import app.navigation2.ArtistScreens.ArtistPageScreen
import app.navigation2.BrowseScreens.DiscoveryScreen
import app.navigation2.BrowseScreens.MostPopularScreen
import app.navigation2.BrowseScreens.NewFromFollowedScreen
import app.navigation2.BrowseScreens.RecentlyAddedScreen
import app.navigation2.BrowseScreens.RecommendationsScreen
import app.navigation2.BrowseScreens.WeeklyArchivesScreen
import app.navigation2.NavScreens.LivestreamDetailsScreenEntry
import app.navigation2.PlaybackListScreen
import app.navigation2.Screens
import app.navigation2.TabScreens
import app.navigation2.TabScreens.TeldaViaEvdaZoScreen
import app.navigation3.AppRouter
import app.util4.ConnectivityMonitor
import followartist.FollowArtistRepository
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import policy.HomeSections.Section
import policy.HomeSections.Shelf
import teldavia.learnmore.LearnMoreContentType
import ui.arch.FragmentDispatcher
import video.player.ViewLocation

class DefaultHomeNavigator(
    fragmentRef: WeakReference<Fragment>,
    private val tracker: AnalyticsTracker,
    private val accountState: ConnectivityMonitor,
    private val downloads: DownloadDialogHelper,
    private val subscriptions: FollowArtistRepository,
    private val previews: PendingNavigation,
) : FragmentDispatcher(fragmentRef), HomeNavigator {
    private fun handleUri(uri: Uri): Boolean? {
        // Returns null when there is no fragment or activity, or when the activity is not
        // MainActivity; onItemClicked treats null the same as false.
        return (fragment?.activity as? MainActivity)?.handleUriIfSupported(uri)
    }

    private fun notifyRootFragmentCreated(router: AppRouter) {
        router.sendResult("RootFragmentCreated", Unit)
    }

    override fun onInfoRequested() {
        addActionIfAttached(Screens.LearnMoreScreen(LearnMoreContentType.INFO))
    }

    override fun openCalendar() {
        // Without a MainActivity host the method returns before recording the pending previous
        // screen, so neither step happens.
        val mainActivity = fragment?.activity as? MainActivity ?: return

        // Records CalendarModule as the pending previous screen; no screen is pushed here, only
        // overlays are closed.
        previews.setPending(
            WatchPreviousScreen.CalendarModule
        )

        mainActivity.dismissAllOverlays()
    }

    override fun openSection(id: String, section: Section) {
        // check throws IllegalStateException for a non-Shelf section, and it also smart-casts
        // section so trayType can be read below.
        check(section is Shelf)

        onItemSelected(
            PlaybackListScreen.IdBuilder.create().setId(id).setPreviousScreen(section.trayType).build()
        )
    }

    override fun reportRootReady() {
        // Sends the RootFragmentCreated result with a Unit payload through the AppRouter passed in
        // by runOnFragment.
        runOnFragment(::notifyRootFragmentCreated)
    }

    override fun openDeepLink(deeplink: DeeplinkHeaderData) {
        // A null deeplink does nothing, and the handled flag is ignored, so an unsupported URI
        // opens nothing here, unlike onItemClicked.
        deeplink.deeplink?.let { handleUri(it) }
    }

    override fun openCalendarShow(livestream: LivestreamData) {
        onItemSelected(
            LivestreamDetailsScreenEntry(
                fromPlaylistItem(livestream, ViewLocation.CalendarModule),
                WatchOrigin.CalendarLivestreams
            )
        )
    }

    override fun openLiveAudioStream(stream: LiveAudioStreamData) {
        onItemSelected(
            LivestreamDetailsScreenEntry(
                fromLivestreamItem(stream),
                WatchOrigin.BrimeRex
            )
        )
    }

    override fun openSectionList(
        title: String,
        subtitle: String,
        section: Section
    ) {
        // Only the four artist shelves map to a previous screen. Any other section, for example
        // Shelf.WeeklyArchives, throws IllegalStateException before anything opens.
        val previousScreen = when (section) {
            Shelf.TrendingForYou -> PreviousScreen.TrendingForYou

            Shelf.FeaturedArtists -> PreviousScreen.FeaturedArtists

            Shelf.ArtistsYouMightLike -> PreviousScreen.ArtistsYouMightLike

            Shelf.FollowedArtists -> PreviousScreen.FollowedArtists

            else -> throw IllegalStateException("Unsupported section: $section")
        }

        onItemSelected(
            ArtistPageScreen(
                title,
                subtitle,
                previousScreen
            )
        )
    }

    override fun onFollowArtistsClicked() {
        // Once follows are refreshed, FollowEvdaZoScreen opens. Otherwise the follow prompt opens
        // with the FollowMore flow.
        if (subscriptions.isRefreshed()) {
            onItemSelected(TabScreens.FollowEvdaZoScreen())
        } else {
            openFollowPrompt(
                FollowFlowType.FollowMore
            )
        }
    }

    override fun onRefresh() {
        tracker.trackAppStart()
        addActionIfAttached(Screens.SettingsMenuScreen())
    }

    override fun onItemClicked(item: PromoBannerActionData) {
        // The tap is tracked before the connectivity check, so offline taps are counted too.
        tracker.trackHomePromoBannerTapped(item.id, item.deepLink)

        if (accountState.isOnline().not()) {
            // When offline, the notice is shown only if parentManager is non-null, and the method
            // returns either way without opening the link.
            parentManager?.run(downloads::showOfflineNotice)
            return
        }

        // Only an explicit true from MainActivity stops here. False or null (no MainActivity host)
        // falls through to opening the raw deepLink string in UrlViewScreen.
        if (handleUri(item.deepLink.toUri()) == true) return

        onItemSelected(UrlViewScreen(item.deepLink))
    }

    override fun openFollowPrompt(flowType: FollowFlowType) {
        addActionIfAttached(
            RecommendationsScreen(flowType)
        )
    }

    override fun onFreeTrialBannerRequested() {
        addActionIfAttached(Screens.SubscriptionScreen(SubscriptionPreviousScreen.GetFreeTrialBanner))
    }

    override fun onSectionOpened(header: HeaderData) {
        // The cast throws ClassCastException when the header's section is not a Shelf.
        val section = header.section as Shelf
        // Shelves without a screen here, such as FollowedArtists, return early, so they are
        // neither tracked nor opened.
        val screen: BaseFragmentScreen<*> = when (section) {
            Shelf.NewFromFavorites -> NewFromFollowedScreen()

            Shelf.RecentlyAddedShelf -> RecentlyAddedScreen()

            Shelf.MostPopularShelf -> MostPopularScreen()

            Shelf.WeeklyArchives -> WeeklyArchivesScreen()

            Shelf.BrimeRex -> DiscoveryScreen()

            Shelf.SiriusAvailableContent -> TeldaViaEvdaZoScreen()

            else -> return
        }

        // Only the six shelves mapped above reach this point, so BrimeRex, for example, is tracked
        // as "live audio streams". The labels match getSectionTitle.
        val sectionName = when (section) {
            Shelf.FollowedArtists -> "followed artists"

            Shelf.ArtistsYouMightLike -> "artists you might like"

            Shelf.FeaturedArtists -> "featured artists"

            Shelf.TrendingForYou -> "trending for you"

            Shelf.NewFromFavorites -> "new from favorites"

            Shelf.ContinueListening -> "continue listening"

            Shelf.RecentlyAddedShelf -> "recently added"

            Shelf.MostPopularShelf -> "most popular"

            Shelf.BriteNia1 -> "content tray 1"

            Shelf.BriteNia2 -> "content tray 2"

            Shelf.RecommendedShows -> "recommended shows"

            Shelf.BrimeRex -> "live audio streams"

            Shelf.WeeklyArchives -> "weekly archives"

            Shelf.SiriusAvailableContent -> "available to you"

            Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"

            else -> "unknown"
        }

        tracker.trackSectionView(sectionName)
        onItemSelected(screen)
    }
}
