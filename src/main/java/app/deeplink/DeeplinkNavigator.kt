/*
 * Turns deeplink handler calls into navigation on the main activity. Each entry point runs
 * resetState first (openEmptyPlayer pauses the player before that). It then takes one of three
 * paths. It pushes a screen on the root router, or pushes onto activeRouter. Or it selects a tab
 * through IdNavigator, adds a "RootFragmentCreated" listener on that tab's router, and then
 * replaces the root with the tab container, so the target screen goes onto the tab once its root
 * reports creation. The radio entry points hand off to RadioManager. openPlayerFromHome queues a
 * pending shelf action instead of opening a screen.
 */
package app.deeplink

import androidx.annotation.IdRes
import app.analytics5.AnalyticsEvents2.ArtistPageEvent
import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent
import app.analytics5.AnalyticsEvents2.WatchEvent
import app.catalog.LiveStreamEvent
import app.deeplink.RootRouters.browseRouter
import app.deeplink.RootRouters.homeRouter
import app.deeplink.RootRouters.stashRouter
import app.deeplink.RootRouters.watchRouter
import app.deeplink.handler.DeeplinkHandler
import navigation.PendingNavActionsManager
import app.livestream.details.fromEventData
import app.myplaylists.PlaylistMode
import app.navigation.tabs.TabTypes
import app.navigation.tabs.classNameOf
import app.playback.ui.Player
import app.navigation.fragment.ScreenKey
import app.navigation3.AppRouter
import app.navigation3.RouterHolder
import app.navigation2.ArtistScreens
import app.navigation2.BrowseScreens
import app.navigation2.NavScreens
import app.navigation2.DetailScreens
import app.navigation2.EventScreens
import app.navigation2.PlaylistScreens
import app.navigation2.Screens
import billing.plan.BillingCycle
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import policy.HomeSections
import policy.HomeSections.Shelf
import radio.RadioManager
import video.player.ViewLocation

/**
 * The only fields are these constructor values, and deeplinkSink is reached only through
 * showPlayer.
 */
class DeeplinkNavigator(
    private val activity: MainActivity,
    private val idNavigator: IdNavigator,
    private val player: Player,
    private val playback: RadioManager,
    private val deeplinkSink: PendingNavActionsManager
) : DeeplinkHandler {

    /**
     * Receives the R.id.nav_* ids; in this class it is called before the matching tab router is
     * fetched or driven.
     */
    interface IdNavigator {
        fun navigateToId(@IdRes id: Int)
    }

    /**
     * Closes any visible player and sends backTo(null) to the root navigation controller; every
     * entry point reaches this before its own navigation.
     */
    private fun resetState(): Unit {
        activity.dismissPlayerIfVisible()
        rootRouter().backTo(null)
    }

    // Falls back to the home tab router when no player session router is available.
    private fun activeRouter(): AppRouter {
        // The holder2 router on the activity's holder source wins when present, so a detail screen
        // pushed through activeRouter stacks inside it and no tab is selected.
        val activePlayerRouter = activity.holderSource?.holder2
        if (activePlayerRouter != null) {
            return activePlayerRouter
        }
        // The fallback has a side effect: it selects the home tab before returning that tab's
        // router, so callers of activeRouter may switch tabs.
        idNavigator.navigateToId(R.id.nav_home)
        return mainRouter().getRouter(classNameOf(TabTypes.HomeTab)).router
    }

    private fun mainRouter(): RouterHolder
        = activity.router

    private fun rootRouter(): AppRouter
        = activity.navigationController

    override fun openWatch() {
        resetState()
        idNavigator.navigateToId(R.id.nav_watch)
    }

    override fun openWatchDefault() {
        showWatchRoot(NavScreens.Sony360VideosScreenEntry())
    }

    /**
     * Used by the watch entry points to replace the watch tab's main content with screen once that
     * tab's root reports creation.
     */
    private fun showWatchRoot(screen: ScreenKey) {
        resetState()
        idNavigator.navigateToId(R.id.nav_watch)
        val routerHolder = mainRouter().getRouter(classNameOf(TabTypes.WatchTab))
        val router = routerHolder.router
        // The listener is added before the root replace below, so it is already registered when
        // the new watch container can report creation.
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showWithData(router, screen, data)
        }
        rootRouter().replace(watchRouter())
    }

    override fun openMelreNia(
        artistName: String,
        artistId: String?
    ) {
        showWatchRoot(NavScreens.MelreNiaScreenEntry(artistName, artistId))
    }

    override fun openLivestream(
        event: LiveStreamEvent,
        isLive: Boolean,
        isRecent: Boolean
    ) {
        resetState()
        // Builds the details model with ViewLocation.Deeplink plus the caller's live and recent
        // flags, then pushes it on activeRouter, which is either the player session router or the
        // home tab router.
        val details = event.fromEventData(
            ViewLocation.Deeplink,
            isLive,
            isRecent
        )
        activeRouter().forward(
            NavScreens.LivestreamDetailsScreenEntry(
                details,
                WatchEvent.WatchOrigin.Deeplink
            )
        )
    }

    override fun openEmptyPlayer() {
        // Playback is paused before resetState dismisses the player and before EmptyPlayerIntent
        // is pushed on the root router.
        player.pause()
        resetState()
        rootRouter().forward(Screens.EmptyPlayerIntent())
    }

    /**
     * Opens no player screen itself: once the home root reports creation, showPlayer enqueues an
     * OpenShelf(FeaturedArtists) action on deeplinkSink.
     */
    override fun openPlayerFromHome() {
        resetState()
        idNavigator.navigateToId(R.id.nav_home)
        mainRouter().getRouter(classNameOf(TabTypes.HomeTab)).router
            .addResultListener("RootFragmentCreated") { data: Any ->
                showPlayer(this, data)
            }
        rootRouter().replace(homeRouter())
    }

    /**
     * Ignores data and acts through the passed navigator's sink, leaving the shelf action to
     * PendingNavActionsManager.
     */
    private fun showPlayer(navigator: DeeplinkNavigator, data: Any) {
        navigator.deeplinkSink.enqueue(PendingNavActionsManager.Action.OpenShelf(
            HomeSections.Shelf.FeaturedArtists))
    }

    override fun openDownloads() {
        resetState()
        // Pushes SettingsMenuScreen on the root router; no tab is selected.
        rootRouter().forward(Screens.SettingsMenuScreen())
    }

    override fun openMyEvents() {
        resetState()
        idNavigator.navigateToId(R.id.nav_stash)
        val router = mainRouter().getRouter(classNameOf(TabTypes.StashTab)).router
        // Here the stash tab router itself swaps in MyLibraryScreen; on the creation signal,
        // MyEventsScreen is pushed above it.
        router.addResultListener("RootFragmentCreated") { data: Any ->
            pushSettings(router, data)
        }
        router.replace(Screens.MyLibraryScreen())
    }

    private fun pushSettings(router: AppRouter, data: Any) {
        // Stacks MyEventsScreen on the stash router; data is not read.
        router.forward(EventScreens.MyEventsScreen())
    }

    /**
     * Same listener-then-replace pattern as showWatchRoot, but on the browse tab, ending with
     * Sony360Screen as its main content.
     */
    override fun openSony360() {
        resetState()
        idNavigator.navigateToId(R.id.nav_browse)
        val router = mainRouter().getRouter(classNameOf(TabTypes.BrowseTab)).router
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showSony360(router, data)
        }
        rootRouter().replace(browseRouter())
    }

    private fun showSony360(router: AppRouter, data: Any) {
        router.replaceOnMain(ArtistScreens.Sony360Screen())
    }

    override fun openArtistTracks(artistId: String) {
        resetState()
        // Goes through forwardOnHomeRoot, so the artist page is stacked on the home tab, not on
        // activeRouter.
        forwardOnHomeRoot(ArtistScreens.ArtistPageScreen(
            artistId, "", ArtistPageEvent.PreviousScreen.DeepLink
        ))
    }

    override fun openSongPlaylist(
        playlistId: String,
        autoPlay: Boolean
    ) {
        resetState()
        // playlistId is the loader screen's first argument, the title is null and autoPlay passes
        // through unchanged; the screen is pushed on activeRouter as in openLivestream.
        activeRouter().forward(ArtistScreens.ArtistPageLoaderScreen(
            playlistId, null, ArtistPageEvent.PreviousScreen.DeepLink,
            autoPlay
        ))
    }

    override fun openPlaylistOptions(playlistId: String) {
        resetState()
        // Pushed on the home tab through forwardOnHomeRoot, with isShared set to true.
        forwardOnHomeRoot(PlaylistScreens.PlaylistDetailsScreen(
            playlistId,
            isShared = true
        ))
    }

    /**
     * Same listener-then-replace order as openShelf: the page goes onto the home tab once its root
     * reports creation, so a cold start's own root replace does not pop it.
     */
    private fun forwardOnHomeRoot(screen: app.router.Screen) {
        idNavigator.navigateToId(R.id.nav_home)
        val router = mainRouter().getRouter(classNameOf(TabTypes.HomeTab)).router
        router.addResultListener("RootFragmentCreated") { _: Any -> router.pushOnMain(screen) }
        rootRouter().replace(homeRouter())
    }

    /**
     * Only playback changes here and in stopRadio; after resetState no screen is pushed.
     */
    override fun openRadio() {
        resetState()
        playback.playRadio()
    }

    override fun stopRadio() {
        resetState()
        playback.stopRadioPlayback()
    }

    override fun openSubscription(plan: BillingCycle?) {
        resetState()
        // plan may be null and is passed to SubscriptionScreen unchanged, with Deeplink as the
        // previous-screen value.
        rootRouter().forward(Screens.SubscriptionScreen(
            SubscriptionPageEvent.SubscriptionPreviousScreen.Deeplink, plan
        ))
    }

    /**
     * After the stash root is replaced, MyPlaylistsScreen in default playlist mode is shown on it.
     */
    override fun openStashRoot() {
        resetState()
        idNavigator.navigateToId(R.id.nav_stash)
        val router = mainRouter().getRouter(classNameOf(TabTypes.StashTab)).router
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showEventDetail(router, data)
        }
        rootRouter().replace(stashRouter())
    }

    /**
     * Same stash pattern as openStashRoot, but the tab's main content becomes DownloadsScreen
     * carrying query.
     */
    override fun openStashSearch(query: String) {
        activity.dismissPlayerIfVisible()
        resetState()
        idNavigator.navigateToId(R.id.nav_stash)
        val router = mainRouter().getRouter(classNameOf(TabTypes.StashTab)).router
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showSearch(router, query, data)
        }
        rootRouter().replace(stashRouter())
    }

    private fun showEventDetail(router: AppRouter, data: Any) {
        router.replaceOnMain(EventScreens.MyPlaylistsScreen(PlaylistMode.Default))
    }

    private fun showSearch(
        router: AppRouter,
        query: String,
        data: Any
    ) {
        router.replaceOnMain(EventScreens.DownloadsScreen(query))
    }

    /**
     * openUpcoming, openRecentlyAdded and openExclusives differ only in the screen key handed to
     * showWatchRoot.
     */
    override fun openUpcoming() {
        showWatchRoot(NavScreens.UpcomingScreenEntry())
    }

    override fun openRecentlyAdded() {
        showWatchRoot(NavScreens.RecentlyAddedVideosScreenEntry())
    }

    override fun openExclusives() {
        showWatchRoot(NavScreens.ExclusivesScreenEntry())
    }

    /**
     * Like openStashTab and openWatchTab, this only selects a tab: no listener is added and the
     * root is not replaced, unlike openHomeRoot.
     */
    override fun openHome() {
        resetState()
        idNavigator.navigateToId(R.id.nav_home)
    }

    /**
     * Sets the home tab's main content to HomeScreen after the home container replaces the root.
     */
    override fun openHomeRoot() {
        resetState()
        idNavigator.navigateToId(R.id.nav_home)
        val router = mainRouter().getRouter(classNameOf(TabTypes.HomeTab)).router
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showHome(router, data)
        }
        rootRouter().replace(homeRouter())
    }

    override fun openStashTab() {
        resetState()
        idNavigator.navigateToId(R.id.nav_stash)
    }

    override fun openWatchTab() {
        resetState()
        idNavigator.navigateToId(R.id.nav_watch)
    }

    private fun showHome(router: AppRouter, data: Any) {
        router.replaceOnMain(BrowseScreens.HomeScreen())
    }

    /**
     * Maps a shelf to the screen that replaces the home tab's main content. Any other shelf, such
     * as FeaturedArtists, hits the empty else branch, so openShelf(FeaturedArtists) leaves the
     * home root as created.
     */
    private fun showTab(shelf: Shelf, router: AppRouter, data: Any) {
        when (shelf) {
            Shelf.FollowedArtists -> router.replaceOnMain(BrowseScreens.FollowedArtistsScreen())
            Shelf.BrimeRex -> router.replaceOnMain(BrowseScreens.DiscoveryScreen())
            Shelf.MostPopularShelf -> router.replaceOnMain(BrowseScreens.MostPopularScreen())
            Shelf.NewFromFavorites -> router.replaceOnMain(BrowseScreens.NewFromFollowedScreen())
            Shelf.RecentlyAddedShelf -> router.replaceOnMain(BrowseScreens.RecentlyAddedScreen())
            Shelf.WeeklyArchives -> router.replaceOnMain(BrowseScreens.WeeklyArchivesScreen())
            else -> {}
        }
    }

    /**
     * Replaces the main content with screen; data is not read.
     */
    private fun showWithData(router: AppRouter, screen: ScreenKey, data: Any) {
        router.replaceOnMain(screen)
    }

    override fun openParamScreen(param: String) {
        resetState()
        // param goes to ShowPageScreenEntry.create with DeepLink as the origin, and the result is
        // pushed on activeRouter.
        activeRouter().forward(
            DetailScreens.ShowPageScreenEntry.create(
                param, ShowPageEvent.ShowOpenedFrom.DeepLink
            )
        )
    }

    override fun openOverlayScreen() {
        resetState()
        // OnboardingScreen is pushed on the root router, above any tab.
        rootRouter().forward(BrowseScreens.OnboardingScreen())
    }

    /**
     * Selects home, registers showTab for this shelf, then replaces the root with the home
     * container; forwardOnHomeRoot uses the same order.
     */
    override fun openShelf(shelf: Shelf) {
        resetState()
        idNavigator.navigateToId(R.id.nav_home)
        val router = mainRouter().getRouter(classNameOf(TabTypes.HomeTab)).router
        router.addResultListener("RootFragmentCreated") { data: Any ->
            showTab(shelf, router, data)
        }
        rootRouter().replace(homeRouter())
    }
}
