/*
 * Turns Watch-screen user intents into router navigation, player pauses and analytics calls on
 * host. The hosting Fragment is held only through a WeakReference and resolved at call time; when
 * it has been collected, nearly every method does nothing. Routing goes through two helpers:
 * runOnFragment uses withRouter, and runOnFragmentLater uses withRouterLater. Playback methods
 * branch on free versus paid content. Free items open their URL in an external-link screen. Paid
 * items pause the in-app player and forward a video or webcast player intent.
 */
package app.watch.navigation

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents.LearnMoreEvents
import app.analytics5.AnalyticsEvents2.ArtistPageEvent.PreviousScreen
import app.analytics5.AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.browse2.EventData
import app.catalog.LiveStreamEvent
import app.hilt.fragment.DownloadDialogHelper
import app.livestream.LivestreamData
import app.livestream.LivestreamData.StreamType
import app.livestream.details.fromPlaylistItem
import app.livestream.details.fromShowData
import app.media.metadata.EventItem
import app.model.PlaybackSourceData
import app.navigation.ExternalLinks
import app.navigation.path.PathData
import app.navigation2.ArtistScreens
import app.navigation2.BrowseScreens
import app.navigation2.NavScreens
import app.navigation2.PlaybackListScreen.PlayingBuilder
import app.navigation2.Screens
import app.navigation2.TabScreens
import app.navigation3.AppRouter
import app.playback.ui.Player
import app.subscription2.Gateway
import app.util5.DateFormatter.formatDate
import app.util5.DurationFormatter.combine as join
import billing.plan.ExclusiveOffer
import billing.plan.SubscriptionPlansFragment.Mode
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus
import calendar2.FragmentActions.withActivity
import calendar2.FragmentActions.withRouter
import calendar2.FragmentActions.withRouterAsync as withRouterLater
import java.lang.ref.WeakReference
import teldavia.learnmore.LearnMoreContentType
import logging.Logger
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import policy.HomeSections
import sharing.ShareService
import subscription.SubscriptionProvider
import navigation.Pathfinder
import video.player.ViewLocation

class DefaultWatchNavigator(
    private val host: AnalyticsTracker,
    private val purchaseFlow: ShareService,
    private val player: Player,
    private val session: SubscriptionProvider,
    private val titleFormatter: Pathfinder,
    private var fragmentRef: WeakReference<Fragment>,
    private val dialogLauncher: DownloadDialogHelper
) : WatchNavigator {

    /**
     * This is read fresh on every access and becomes null once the fragment is garbage-collected,
     * so each caller keeps a local copy before checking it.
     */
    private val fragment: Fragment?
        get() = fragmentRef.get()

    /**
     * The event goes to purchaseFlow together with the hosting activity. If the fragment is gone,
     * neither callback is ever invoked, so callers must not wait on them.
     */
    override fun startPurchaseFlow(eventItem: EventItem, successAction: () -> Unit, failureAction: (Throwable) -> Unit) {
        val fragment = this.fragment
        if (fragment != null) {
            fragment.requireActivity().let { fragmentManager ->
                purchaseFlow.shareRecord(eventItem, fragmentManager, successAction, failureAction)
            }
        }
    }

    override fun showExclusives() {
        // Opens the subscription screen in exclusives mode, with null as its second argument,
        // through the deferred router path.
        runOnFragmentLater { router ->
            router.forward(
                Screens.SubscriptionScreen(
                    SubscriptionPreviousScreen.NugsExclusives,
                    null,
                    Mode.Exclusives,
                    ExclusiveOffer.Exclusive
                )
            )
        }
    }

    override fun openExternalLink(url: String) {
        runOnFragment { router ->
            router.forward(ExternalLinks.UrlViewScreen(url))
        }
    }

    /**
     * Records an analytics event and pauses playback before routing. The pause still happens when
     * the fragment is gone and no screen opens.
     */
    override fun pauseAndShowLiveHistory() {
        host.trackDownloadsView()
        player.pause()
        runOnFragment { router ->
            router.forward(Screens.EmptyPlayerIntent())
        }
    }

    /**
     * The origin depends on the host. MelreNiaFragment yields WatchEvdaZo, and any other fragment,
     * or none, yields WatchViewAll. The screen is built before the fragment check, so a missing
     * fragment only skips the forward.
     */
    override fun showViewAll(eventData: EventData, viewLocation: ViewLocation) {
        val fragment = this.fragment
        val origin = if (fragment is MelreNiaFragment) {
            WatchOrigin.WatchEvdaZo
        } else {
            WatchOrigin.WatchViewAll
        }
        val screen = NavScreens.LivestreamDetailsScreenEntry(
            fromShowData(eventData, viewLocation),
            origin
        )
        runOnFragment { router ->
            router.forward(screen)
        }
    }

    /**
     * Sends a RootFragmentCreated result carrying Unit. Nothing is sent if the fragment is gone.
     */
    override fun onRootCreated() {
        runOnFragment { router ->
            router.sendResult("RootFragmentCreated", Unit)
        }
    }

    /**
     * Tracks an event first, then opens the settings menu through the deferred router path.
     */
    override fun showSubscriptionPrompt() {
        host.trackAppStart()
        runOnFragmentLater { router ->
            router.forward(Screens.SettingsMenuScreen())
        }
    }

    override fun showUnavailableContent() {
        runOnFragmentLater { router ->
            router.forward(Screens.LearnMoreScreen(LearnMoreContentType.UNAVAILABLE_CONTENT))
        }
    }

    override fun showMoreInfo(artistName: String, artistId: String) {
        runOnFragment { router ->
            router.forward(
                ArtistScreens.ArtistPageScreen(artistName, artistId, PreviousScreen.MoreInfo)
            )
        }
    }

    /**
     * Unlike most methods here, this calls the helper even when the fragment is gone, passing a
     * null fragment manager.
     */
    override fun showDialog(type: Gateway) {
        val fragment = this.fragment
        dialogLauncher.showGatewayDialog(fragment?.parentFragmentManager, type)
    }

    /**
     * Builds the detail-screen data from the playlist entry, with both the view location and the
     * origin fixed to WatchMain.
     */
    override fun showWatchMain(entry: LivestreamData) {
        val screen = NavScreens.LivestreamDetailsScreenEntry(
            fromPlaylistItem(entry, ViewLocation.WatchMain),
            WatchOrigin.WatchMain
        )
        runOnFragment { router ->
            router.forward(screen)
        }
    }

    /**
     * Records ExclusivesOrigin.Watch as the previous screen, then opens the exclusives list.
     * navigateToFilter also reaches this method.
     */
    override fun openHomeScreen() {
        host.trackScreenPrevious(ExclusivesOrigin.Watch)
        runOnFragment { router ->
            router.forward(NavScreens.ExclusivesScreenEntry())
        }
    }

    /**
     * Pauses the in-app player before the deferred forward to the video player. The pause runs
     * even when no fragment is left to route.
     */
    override fun playStream(streamId: String, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData) {
        player.pause()
        runOnFragmentLater { router ->
            router.forward(Screens.VideoPlayerIntent(streamId, viewLocation, playbackSource, pathData))
        }
    }

    override fun dispatchExclusive(offer: ExclusiveOffer?) {
        runOnFragmentLater { router ->
            router.forward(NavScreens.NordaRoScreenEntry(offer))
        }
    }

    /**
     * Analytics fires only when term is null, which is how navigateToFilter calls this method.
     * Passing a term skips tracking.
     */
    override fun showUpcomingEvents(term: String?, header: String?) {
        if (term == null) {
            host.trackShareAction()
        }
        runOnFragment { router ->
            router.forward(NavScreens.UpcomingScreenEntry(term, header))
        }
    }

    /**
     * Maps a browse category to its list screen. The two exclusive categories open the exclusives
     * list, and upcoming or recent livestreams open the upcoming list. The remaining three named
     * categories each have their own action, and any other category throws
     * NoWhenBranchMatchedException. For example, RecentLivestreams calls showUpcomingEvents() with
     * both arguments null, so analytics fires.
     */
    override fun navigateToFilter(category: HomeSections.BrowseCategory) {
        when (category) {
            HomeSections.BrowseCategory.ExclusiveLivestreams,
            HomeSections.BrowseCategory.RecentExclusive -> openHomeScreen()
            else -> {
                when (category) {
                    HomeSections.BrowseCategory.UpcomingLivestreams,
                    HomeSections.BrowseCategory.RecentLivestreams -> showUpcomingEvents()
                    else -> {
                        when (category) {
                            HomeSections.BrowseCategory.RecentlyAddedVideos -> openLibraryAction()
                            HomeSections.BrowseCategory.EvdaZo -> showPlanOptionsAction()
                            HomeSections.BrowseCategory.Sony360 -> showLoginPromptAction()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }

    override fun openArtistViewAllLink(eventData: EventData) {
        runOnFragment { router ->
            router.forward(
                NavScreens.LivestreamDetailsScreenEntry(
                    fromShowData(eventData, ViewLocation.ArtistPageViewAll),
                    WatchOrigin.ArtistPageViewAll
                )
            )
        }
    }

    /**
     * Tracks the entry first, then branches. A FreeVideo entry opens its free URL and returns
     * before the section check. Any other entry needs a BrowseCategory section, or check throws
     * IllegalStateException. It then plays through playStream at WatchMain, using labels derived
     * from that section.
     */
    override fun playShow(entry: LivestreamData) {
        routePlaybackState(entry)
        if (entry.typeValue == StreamType.FreeVideo) {
            playFreeVideo(entry)
            return
        }
        check(entry.sectionValue is HomeSections.BrowseCategory)
        val videoId = entry.idValue
        val viewLocation = ViewLocation.WatchMain
        // Analytics labels of the browse section the entry was opened from
        val section = entry.sectionValue
        val realityAudioLabel = "360 reality audio"
        // For example, section RecentLivestreams gives "recent livestreams". A BrowseCategory
        // outside these seven throws NoWhenBranchMatchedException.
        val sourceLabel = when {
            section == HomeSections.BrowseCategory.ExclusiveLivestreams -> "exclusive livestreams"
            section == HomeSections.BrowseCategory.RecentExclusive -> "recent exclusive"
            section == HomeSections.BrowseCategory.UpcomingLivestreams -> "upcoming livestreams"
            section == HomeSections.BrowseCategory.RecentLivestreams -> "recent livestreams"
            section == HomeSections.BrowseCategory.RecentlyAddedVideos -> "recently added"
            section == HomeSections.BrowseCategory.EvdaZo -> "browse by artist"
            section == HomeSections.BrowseCategory.Sony360 -> realityAudioLabel
            else -> throw NoWhenBranchMatchedException()
        }
        // Must produce the same label as sourceLabel; this one feeds the path data.
        val pathLabel = when {
            section == HomeSections.BrowseCategory.ExclusiveLivestreams -> "exclusive livestreams"
            section == HomeSections.BrowseCategory.RecentExclusive -> "recent exclusive"
            section == HomeSections.BrowseCategory.UpcomingLivestreams -> "upcoming livestreams"
            section == HomeSections.BrowseCategory.RecentLivestreams -> "recent livestreams"
            section == HomeSections.BrowseCategory.RecentlyAddedVideos -> "recently added"
            section == HomeSections.BrowseCategory.EvdaZo -> "browse by artist"
            section == HomeSections.BrowseCategory.Sony360 -> realityAudioLabel
            else -> throw NoWhenBranchMatchedException()
        }
        // Both labels go through titleFormatter, which produces the playback source and path data
        // that playStream forwards unchanged.
        playStream(videoId, viewLocation, titleFormatter.playbackSource(sourceLabel), titleFormatter.pathData(pathLabel))
    }

    /**
     * Forwards the same intent as playStream, but routes immediately and does not pause the
     * player. Within this class, only playWatchShow calls it.
     */
    override fun openArtistLivestream(streamId: String, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData) {
        runOnFragment { router ->
            router.forward(Screens.VideoPlayerIntent(streamId, viewLocation, playbackSource, pathData))
        }
    }

    /**
     * Delegates unchanged to showExclusives.
     */
    override fun reshowExclusives() {
        showExclusives()
    }

    override fun showLoginPromptAction() {
        host.trackFollowAction()
        runOnFragment { router ->
            router.forward(NavScreens.Sony360VideosScreenEntry())
        }
    }

    /**
     * Opens the learn-more screen tagged as opened from Watch, through the deferred router path.
     */
    override fun showWatchHome() {
        runOnFragmentLater { router ->
            router.forward(BrowseScreens.Sony360LearnMoreScreen(LearnMoreEvents.LearnMoreOpenedFrom.Watch))
        }
    }

    /**
     * Dispatches three ways. Free status opens the event URL externally, a present webcast goes to
     * openWatchShowAction, and otherwise the event id plays through playStream. The free check
     * wins even when a webcast exists.
     */
    override fun playArtistShow(eventData: EventData, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData) {
        if (eventData.status == LivestreamStatus.Free) {
            playFreeLivestream(eventData)
            return
        }
        val webcast = eventData.webcast
        if (webcast != null) {
            openWatchShowAction(webcast, viewLocation, playbackSource, pathData)
        } else {
            playStream(eventData.id, viewLocation, playbackSource, pathData)
        }
    }

    override fun openSearchTermLink(name: String, artistId: String?) {
        runOnFragment { router ->
            router.forward(
                NavScreens.MelreNiaScreenEntry(name, artistId)
            )
        }
    }

    override fun showPlanOptionsAction() {
        host.trackQueueAction()
        runOnFragment { router ->
            router.forward(TabScreens.WatchEvdaZoScreen())
        }
    }

    /**
     * Builds the playing screen with term as its id, Watch as the previous screen and header,
     * which may be null, as its section.
     */
    override fun openShow(term: String, header: String?) {
        runOnFragment { router ->
            router.forward(
                PlayingBuilder.create()
                    .setId(term)
                    .setPreviousScreen(ShowOpenedFrom.Watch)
                    .setSection(header)
                    .build()
            )
        }
    }

    override fun openLibraryAction() {
        host.trackSearchCleared()
        runOnFragment { router ->
            router.forward(NavScreens.RecentlyAddedVideosScreenEntry())
        }
    }

    /**
     * The player is paused in both branches. A free webcast opens its container URL; otherwise the
     * webcast player intent is forwarded through the deferred router.
     */
    override fun openWatchShowAction(webcast: LiveStreamEvent, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData) {
        player.pause()
        if (webcast.isFreeWebcast) {
            playFreeWebcast(webcast)
        } else {
            runOnFragmentLater { router ->
                router.forward(Screens.WebcastPlayerIntent(webcast, viewLocation, playbackSource, pathData))
            }
        }
    }

    /**
     * Opens the subscription plans on the hosting activity, tagged GetFreeTrialBanner. Nothing
     * happens when the fragment is gone.
     */
    override fun showFreeTrialBannerAction() {
        val fragment = this.fragment
        if (fragment != null) {
            withActivity(fragment, MainActivity::class.java) {
                val screen = SubscriptionPreviousScreen.GetFreeTrialBanner
                it.openSubscriptionPlans(false, screen)
            }
        }
    }

    /**
     * Unsubscribed users get the free-trial banner instead of playback. For subscribed users,
     * WatchMain is tracked as the origin and the stream opens with source and path both derived
     * from header, which may be null.
     */
    override fun playWatchShow(streamId: String, viewLocation: ViewLocation, header: String?) {
        if (!session.subscription.isSubscribed) {
            showFreeTrialBannerAction()
            return
        }
        host.trackOriginChange(WatchOrigin.WatchMain)
        openArtistLivestream(streamId, viewLocation, titleFormatter.playbackSource(header), titleFormatter.pathData(header))
    }

    /**
     * Only two sections record analytics. Upcoming livestreams logs the origin. Exclusive
     * livestreams logs the show with a description of the form join(formatDate(start), join(venue,
     * city, state)). Every other section records nothing.
     */
    private fun routePlaybackState(entry: LivestreamData) {
        val section = entry.sectionValue
        if (section is HomeSections.BrowseCategory.UpcomingLivestreams) {
            host.trackOriginSelected(WatchOrigin.WatchMain)
        } else if (section is HomeSections.BrowseCategory.ExclusiveLivestreams) {
            host.trackShowSource(
                ExclusivesOrigin.Watch,
                entry.idValue,
                join(
                    formatDate(entry.startDateValue),
                    join(entry.venueNameValue, entry.venueCityValue, entry.venueStateValue)
                ),
                entry.artistIdValue,
                entry.artistNameValue
            )
        }
    }

    /**
     * A null or empty URL is logged with the artist and venue names, and the method returns. The
     * fragment check comes after the URL check, so an invalid URL is logged even when the fragment
     * is gone.
     */
    private fun playFreeLivestream(eventData: EventData) {
        val url = eventData.url
        if (url == null || url.length == 0) {
            Logger.errorReporter.logError(null,
                "Free livestream URL is not valid, artist ${eventData.artistName}, info ${eventData.venueName}"
            )
            return
        }
        withRouter(this.fragment ?: return) { router ->
            router.forward(ExternalLinks.UrlViewScreen(url))
        }
    }

    /**
     * Same validation and routing as playFreeLivestream, using the entry's free-video URL and its
     * artist and venue values.
     */
    private fun playFreeVideo(entry: LivestreamData) {
        val url = entry.freeVideoUrlValue
        if (url == null || url.length == 0) {
            Logger.errorReporter.logError(null,
                "Free livestream URL is not valid, artist ${entry.artistNameValue}, info ${entry.venueNameValue}"
            )
            return
        }
        withRouter(this.fragment ?: return) { router ->
            router.forward(ExternalLinks.UrlViewScreen(url))
        }
    }

    /**
     * Here the fragment is checked before the URL, so nothing is logged at all when it is gone. A
     * valid URL is logged at info level before it opens.
     */
    private fun playFreeWebcast(webcast: LiveStreamEvent) {
        val fragment = this.fragment ?: return
        val url = webcast.containerUrl
        if (url == null || url.length == 0) {
            Logger.errorReporter.logError(null,
                "Free webcast URL is not valid, artist ${webcast.artistName}, info ${webcast.title}"
            )
            return
        }
        withRouter(fragment) { router ->
            Logger.errorReporter.logInfo("play third app link %s", url)
            router.forward(ExternalLinks.UrlViewScreen(url))
        }
    }

    /**
     * Routes through withRouterLater, the path that playback intents and subscription screens use.
     * The action is dropped silently when the fragment is gone.
     */
    private fun runOnFragmentLater(action: (AppRouter) -> Unit) {
        val fragment = this.fragment
        if (fragment != null) {
            withRouterLater(fragment) { action(it) }
        }
    }

    /**
     * Immediate counterpart that routes through withRouter. It also drops the action when the
     * fragment is gone.
     */
    private fun runOnFragment(action: (AppRouter) -> Unit) {
        val fragment = this.fragment
        if (fragment != null) {
            withRouter(fragment, action)
        }
    }
}
