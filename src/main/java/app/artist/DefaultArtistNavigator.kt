/*
 * Carries out artist-page navigation through a fragment held in a weak reference, so a screen
 * change is dropped without error once that fragment is gone. Purchase and exclusive-show requests
 * first record an analytics event. Each request then picks its target from the billing gateway,
 * the stream type or the policy session in Sony360Gate. Screens are pushed through one of two
 * router helpers, gateway dialogs go to the fragment's parent manager, and sign-in goes through
 * the router owner against MainActivity. The player is paused before any show playback opens.
 */
package app.artist

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ArtistPageEvent
import app.analytics5.AnalyticsEvents2.ExclusivesEvent.ExclusivesAction
import app.analytics5.AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowPageOrigin
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent
import billing.plan.ExclusiveOffer
import billing.plan.SubscriptionPlansFragment
import app.deeplink.push
import app.download.Owner
import app.hilt.fragment.DownloadDialogHelper
import app.livestream.LivestreamData
import app.livestream.details.fromPlaylistItem
import logging.Logger
import app.model.PlaybackSourceData
import app.navigation.BaseFragmentScreen
import app.navigation.ExternalLinks.UrlViewScreen
import app.navigation.path.PathData
import app.navigation2.ArtistScreens.ArtistAlbumsScreen
import app.navigation2.ArtistScreens.ArtistTopSongsScreen
import app.navigation2.ArtistScreens.ArtistMostPopularScreen
import app.navigation2.ArtistScreens.ArtistRecentScreen
import app.navigation2.ArtistScreens.ArtistShowsByYearScreen
import app.navigation2.ArtistScreens.ArtistVideosScreen
import app.navigation2.ArtistScreens.ArtistYearsScreen
import app.navigation2.ArtistScreens.AvailableToYouScreen
import app.navigation2.Screens.LearnMoreScreen
import app.navigation2.Screens.SubscriptionScreen
import app.navigation2.Screens.VideoPlayerIntent
import app.navigation2.Screens.WebcastPlayerIntent
import app.navigation2.PlaybackListScreen.PlayingBuilder
import app.navigation2.NavScreens.ArtistUpcomingScreenEntry
import app.navigation2.NavScreens.LivestreamDetailsScreenEntry
import app.navigation2.NavScreens.NordaRoScreenEntry
import app.navigation3.AppRouter
import app.playback.ui.Player
import subscription.SubscriptionProvider
import app.subscription2.Gateway
import navigation.Pathfinder
import app.util5.DurationFormatter.formatLocation
import calendar2.withRouter as applyTo
import calendar2.withActivityOf as applyToActivity
import calendar2.withLoadedRouter as applyToUnit
import net.bravatec.livephish.ui.activity.main.MainActivity
import policy.HomeSections
import policy.HomeSections.CollectionFilter
import teldavia.learnmore.LearnMoreContentType
import video.player.ViewLocation
import java.lang.ref.WeakReference

/**
 * App-level [ArtistNavigator] wiring router, player, and fragment dispatch.
 */
class DefaultArtistNavigator(
    private val router: Owner,
    private val sony360Gate: Sony360Gate,
    private val fragmentRef: WeakReference<Fragment>,
    private val analytics: AnalyticsTracker,
    private val player: Player,
    private val billing: SubscriptionProvider,
    private val urlBuilder: Pathfinder,
    private val purchaseFlow: DownloadDialogHelper,
) : ArtistNavigator {

    /**
     * Returns null once the fragment has been collected, and every caller treats that as nothing
     * to do.
     */
    private fun currentFragment(): Fragment? = fragmentRef.get()

    /**
     * Reports an exclusives action from the artist page with the item and artist ids, and joins
     * venue name, city and state into one location string via formatLocation.
     */
    private fun logNavigation(item: LivestreamData, action: ExclusivesAction): Unit =
        analytics.trackSearchSource(
            ExclusivesOrigin.ArtistPage,
            action,
            item.idValue,
            formatLocation(
                item.venueNameValue,
                item.venueCityValue,
                item.venueStateValue,
            ),
            item.artistIdValue,
            item.artistNameValue,
        )

    /**
     * Runs the action against the fragment's router through withRouter; when the reference is
     * empty the action never runs and no error is raised.
     */
    private fun withFragment(action: (AppRouter) -> Unit): Unit {
        currentFragment()?.let { fragment -> fragment.applyTo { action(it) } }
    }

    /**
     * Same guard as withFragment but goes through withLoadedRouter; this path serves the webcast
     * URL view, the video player, details, shows-by-year, deep-link paths, sort sections and the
     * playback list, while subscription, learn-more and webcast player screens use withFragment.
     */
    private fun withDialogHost(action: (AppRouter) -> Unit): Unit {
        currentFragment()?.let { fragment -> fragment.applyToUnit { action(it) } }
    }

    /**
     * A null tier is passed unchanged to the NordaRo entry screen; nordaRo decides when that
     * happens.
     */
    private fun showSubscriptionTier(tier: ExclusiveOffer?): Unit {
        withFragment { it forward NordaRoScreenEntry(tier) }
    }

    private fun showWebcast(item: LivestreamData): Unit {
        withDialogHost { router ->
            val video = item.freeVideoUrlValue
            // A null or empty free video URL is reported to Logger with a fresh
            // IllegalStateException, the artist name and the location, and no screen opens, so the
            // tap has no visible effect.
            if (video.isNullOrEmpty()) {
                Logger.report(
                    IllegalStateException(),
                    "Missing webcast url for ${item.artistNameValue}: " +
                        formatLocation(
                            item.venueNameValue,
                            item.venueCityValue,
                            item.venueStateValue,
                        ),
                )
            } else {
                // The free video opens in the in-app URL view, not in the player.
                router forward UrlViewScreen(video)
            }
        }
    }

    /**
     * Opens the video player with the artist page as view location; navigateToSection passes its
     * feature key in as the container id.
     */
    private fun openPlayable(containerId: String, origin: PlaybackSourceData, referrer: PathData): Unit {
        withDialogHost { router ->
            router forward VideoPlayerIntent(
                containerId,
                ViewLocation.ArtistPage,
                origin,
                referrer,
            )
        }
    }

    /**
     * Gives the same labels navigateToSort sends to analytics, with null for SimilarArtists.
     */
    private fun titleFor(filter: CollectionFilter): String? = when (filter) {
        CollectionFilter.AvailableToYou -> "available to you"
        CollectionFilter.RecentlyAdded -> "recently added"
        CollectionFilter.Livestreams -> "upcoming livestreams"
        CollectionFilter.Videos -> "videos"
        CollectionFilter.SimilarArtists -> null
        CollectionFilter.MostPopular -> "most popular"
        CollectionFilter.Albums -> "albums"
        CollectionFilter.ByYear -> "by year"
        CollectionFilter.TopSongs -> "top songs"
    }

    override fun showUnavailable(): Unit {
        withFragment { it forward LearnMoreScreen(LearnMoreContentType.UNAVAILABLE_CONTENT) }
    }

    override fun openMainActivity(): Unit {
        // Needs a live fragment; the owner's sign-in then runs with logout set against the
        // MainActivity instance supplied by withActivityOf.
        val fragment = currentFragment() ?: return
        fragment.applyToActivity(MainActivity::class.java) { router.signIn(activity = it, logout = true) }
    }

    override fun upgradePlan(item: LivestreamData): Unit {
        // Analytics is logged first, so the action is recorded even when no screen or dialog can
        // open.
        logNavigation(item, ExclusivesAction.UpgradePlan)
        val gateway = billing.subscription.gateway
        when (gateway) {
            // Google Play users get the in-app exclusives plans screen; every other gateway gets a
            // dialog for that gateway from the purchase helper.
            Gateway.GooglePlay -> withFragment {
                it forward SubscriptionScreen(
                    SubscriptionPageEvent.SubscriptionPreviousScreen.NugsExclusives,
                    null,
                    SubscriptionPlansFragment.Mode.Exclusives,
                    ExclusiveOffer.Exclusive,
                )
            }
            else -> {
                // If the fragment is gone, the helper receives a null fragment manager rather than
                // the call being skipped.
                val fragment = currentFragment()
                purchaseFlow.showGatewayDialog(fragment?.parentFragmentManager, gateway)
            }
        }
    }

    override fun subscribe(item: LivestreamData): Unit {
        // Logs the subscribe action, then opens the exclusives plans screen whatever the gateway,
        // unlike upgradePlan.
        logNavigation(item, ExclusivesAction.Subscribe)
        withFragment {
            it forward SubscriptionScreen(
                SubscriptionPageEvent.SubscriptionPreviousScreen.NugsExclusives,
                null,
                SubscriptionPlansFragment.Mode.Exclusives,
                ExclusiveOffer.Exclusive,
            )
        }
    }

    override fun nordaRo(item: LivestreamData): Unit {
        logNavigation(item, ExclusivesAction.NordaRo)
        // Only iTunes subscribers get the gateway dialog here; any other gateway, Google Play
        // included, goes to the tier screen.
        when (billing.subscription.gateway) {
            Gateway.iTunes -> {
                val fragment = currentFragment()
                purchaseFlow.showGatewayDialog(fragment?.parentFragmentManager, Gateway.iTunes)
            }
            else -> {
                val type = item.typeValue
                // Exclusive streams preselect the Exclusive offer; for example a FreeVideo item
                // passes null, so the tier screen opens with no offer chosen.
                val tier = if (type == LivestreamData.StreamType.Exclusive) ExclusiveOffer.Exclusive else null
                showSubscriptionTier(tier)
            }
        }
    }

    override fun openArtistPage(item: LivestreamData): Unit {
        // Builds preload data from the item with the artist page as location and tags the watch
        // origin as the artist page view-all entry.
        withDialogHost { router ->
            router forward LivestreamDetailsScreenEntry(
                preloadData = fromPlaylistItem(item, location = ViewLocation.ArtistPage),
                watchOrigin = app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin.ArtistPageViewAll,
            )
        }
    }

    override fun openItem(containerId: String, referrer: String, type: String): Unit {
        withDialogHost { it forward ArtistShowsByYearScreen(containerId, referrer, type) }
    }

    /**
     * Delegates to the deep-link push helper with the artist page as previous screen; the final
     * true flag is passed as is.
     */
    override fun openDetail(path: String, label: String): Unit {
        withDialogHost { router ->
            router.push(
                path,
                label,
                ArtistPageEvent.PreviousScreen.ArtistPage,
                true,
            )
        }
    }

    /**
     * The quality string is used as a policy feature key, not as a playback format.
     */
    override fun navigateToSection(quality: String, origin: PlaybackSourceData, referrer: PathData): Unit =
        when {
            // The lock check comes first, so a key that reports both locked and freely playable
            // shows the unavailable screen; a key that is neither sends the user to sign in again
            // with logout.
            sony360Gate.isStreamable(quality) -> showUnavailable()
            sony360Gate.isFeatureAvailable(quality) -> openPlayable(quality, origin, referrer)
            else -> openMainActivity()
        }

    override fun navigateToSort(artistId: String, artistName: String, section: HomeSections.Section): Unit {
        // Throws IllegalStateException for any Section that is not a CollectionFilter; the check
        // also smart-casts section, so the when below covers every CollectionFilter value and both
        // vals are definitely assigned.
        check(section is CollectionFilter)

        // Screen and analytics label are chosen together so they stay paired; SimilarArtists
        // yields null for both, so that tap neither logs nor navigates.
        val screen: BaseFragmentScreen<*>?
        val sectionName: String?
        when (section) {
            CollectionFilter.AvailableToYou -> {
                screen = AvailableToYouScreen(artistId, artistName)
                sectionName = "available to you"
            }
            CollectionFilter.RecentlyAdded -> {
                screen = ArtistRecentScreen(artistId, artistName)
                sectionName = "recently added"
            }
            CollectionFilter.Livestreams -> {
                screen = ArtistUpcomingScreenEntry(artistId, artistName)
                sectionName = "upcoming livestreams"
            }
            CollectionFilter.Videos -> {
                screen = ArtistVideosScreen(artistId, artistName)
                sectionName = "videos"
            }
            CollectionFilter.SimilarArtists -> {
                screen = null
                sectionName = null
            }
            CollectionFilter.MostPopular -> {
                screen = ArtistMostPopularScreen(artistId, artistName)
                sectionName = "most popular"
            }
            CollectionFilter.Albums -> {
                screen = ArtistAlbumsScreen(artistId, artistName)
                sectionName = "albums"
            }
            CollectionFilter.ByYear -> {
                screen = ArtistYearsScreen(artistId, artistName)
                sectionName = "by year"
            }
            CollectionFilter.TopSongs -> {
                screen = ArtistTopSongsScreen(artistId, artistName)
                sectionName = "top songs"
            }
        }
        // The label is tracked before navigating, so it is recorded even when the fragment is gone
        // and no screen opens.
        sectionName?.let(analytics::trackSectionTap)
        screen?.let { target -> withDialogHost { it forward target } }
    }

    /**
     * Builds the playback list screen for the container and carries where the show was opened
     * from.
     */
    override fun openMenu(containerId: String, previousScreen: ShowOpenedFrom): Unit {
        withDialogHost { router ->
            router forward PlayingBuilder.create()
                .setId(containerId)
                .setPreviousScreen(previousScreen)
                .build()
        }
    }

    override fun playShow(item: LivestreamData, streamId: String): Unit {
        // Only exclusive streams record a show-source event; other types skip analytics.
        when (item.typeValue) {
            LivestreamData.StreamType.Exclusive -> analytics.trackShowSource(
                ExclusivesOrigin.ArtistPage,
                item.idValue,
                formatLocation(
                    item.venueNameValue,
                    item.venueCityValue,
                    item.venueStateValue,
                ),
                item.artistIdValue,
                item.artistNameValue,
            )
            else -> Unit
        }
        // Playback is paused before either target opens, even when the free video URL turns out to
        // be missing.
        player.pause()
        // Free videos open their URL view; every other type goes to the webcast player keyed by
        // the item id, with a playback source built from streamId and the builder's current path
        // data.
        if (item.typeValue == LivestreamData.StreamType.FreeVideo) {
            showWebcast(item)
        } else {
            val origin = urlBuilder.playbackSource(containerId = streamId)
            withFragment { router ->
                router forward WebcastPlayerIntent(
                    item.idValue,
                    ViewLocation.ArtistPage,
                    origin,
                    urlBuilder.pathData(),
                )
            }
        }
    }
}
