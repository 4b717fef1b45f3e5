/*
 * Turns NavigationActions calls into screen changes for a fragment that it holds only weakly. Most
 * screen actions go through runOnDispatcher, which gets the AppRouter from the fragment and hands
 * it to a private dispatch function; that function forwards a screen entry, or replaces it for
 * home. Drawer, search and state restore go through runOnMainActivity instead. Subscription
 * screens open only when the RenmeFen configuration reports billable. Once the fragment has been
 * collected, routed actions do nothing.
 */
package app.navigation4

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.navigation.tabs.BackStack
import app.navigation.tabs.TabTypes
import app.navigation2.ScreenFactories
import app.navigation2.Screens
import app.navigation3.AppRouter
import app.deeplink2.AppLauncher
import app.hilt.fragment.DownloadDialogHelper
import app.subscription2.Gateway
import billing.plan.BillingCycle
import calendar2.withActivity
import calendar2.withNullableRouter
import calendar2.withRouter
import renmefen.RenmeFenProvider
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import app.navigation.ExternalLinks

class MainNavigator(
    private val fragmentRef: WeakReference<Fragment>,
    private val settings : RenmeFenProvider,
    private val navigationState : BackStack,
    private val searchHistory: AnalyticsTracker,
    private val dialogLauncher: DownloadDialogHelper,
) : NavigationActions {

    /**
     * Read anew on each access; it is null once the fragment has been collected, and the safe
     * calls below then skip their work.
     */
    private val fragment: Fragment?
        get() = fragmentRef.get()

    override fun showHomeScreen() = runOnDispatcher(::dispatchShowHomeAction)

    override fun showSearchScreen() = runOnDispatcher(::dispatchShowSearchAction)

    override fun showAlbumsScreen() = runOnDispatcher(::dispatchShowMenuAction)

    override fun showLibraryScreen() = runOnDispatcher(::dispatchShowLibraryAction)

    override fun showProfileScreen() = runOnDispatcher(::dispatchShowPlaylistAction)

    override fun showMenuScreen() = runOnDispatcher(::dispatchShowMenuScreenAction)

    override fun showSubscriptionsScreen() = runOnDispatcher(::dispatchShowSubscriptionsAction)

    override fun showPlaylistsScreen() = runOnDispatcher(::dispatchShowPlaylistsAction)

    override fun showNotificationsScreen() = runOnDispatcher(::dispatchShowNotificationsAction)

    override fun showSettingsScreen() = runOnDispatcher(::dispatchRefreshAction)

    override fun showDownloadsScreen() = runOnDispatcher(::dispatchShowDownloadsAction)

    override fun openNavigationDrawer() = runOnMainActivity { activity -> activity.openDrawerOnActivity() }

    /**
     * When the fragment is null the check yields null, not false, so it falls through, but the
     * safe calls on the next line then skip the pop; only a fragment that exists and is not added
     * returns early.
     */
    override fun popBackStack() {
        if (fragment?.isAdded == false) {
            return
        }
        fragment?.parentFragmentManager?.popBackStack()
    }

    override fun searchFor(query: String) = runOnMainActivity { activity ->
        saveAndShowQuery(query, activity)
    }

    override fun showSearchResults(query: String) {
        // Called on the nullable fragment with no safe call, so withNullableRouter itself takes
        // the null case.
        fragment.withNullableRouter { router ->
            showQuery(query, router)
        }
    }

    override fun showSubscriptionsHiResPlansScreen(previousScreen: SubscriptionPreviousScreen, anchor: BillingCycle?) {
        // The billing check runs before any router lookup, so a configuration that is not billable
        // leaves navigation untouched.
        if (!settings.getRenmeFen().isBillable()) {
            return
        }
        runOnDispatcher { dispatchShowDetailWithAnchor(previousScreen, anchor, it) }
    }

    override fun showQueueDetail(previousScreen: SubscriptionPreviousScreen) {
        if (!settings.getRenmeFen().isBillable()) {
            return
        }
        runOnDispatcher { dispatchShowDetail(previousScreen, it) }
    }

    override fun showDialog(gateway: Gateway) {
        // The parent fragment manager is passed through even when it is null, which leaves that
        // case to the dialog helper.
        dialogLauncher.showGatewayDialog(fragment?.parentFragmentManager, gateway)
    }

    /**
     * Shared entry for router-based actions: block runs only when fragment is non-null, and then
     * only as withRouter supplies a router.
     */
    private fun runOnDispatcher(block: (AppRouter) -> Unit) {
        fragment?.withRouter { router ->
            block.invoke(router)
        }
    }

    /**
     * withActivity is given MainActivity's class, so the block receives a MainActivity; it is
     * skipped when the fragment is null.
     */
    private fun runOnMainActivity(block: (MainActivity) -> Unit) {
        fragment?.withActivity(MainActivity::class.java) { activity ->
            block.invoke(activity)
        }
    }

    private fun MainActivity.openDrawerOnActivity() {
        openLibraryView()
    }

    private fun saveAndShowQuery(query: String, activity: MainActivity) {
        // Tracks the query first, then opens the app from the activity; the query itself is not
        // passed to the launcher.
        searchHistory.trackScreen(query)
        AppLauncher.openApp(activity)
    }

    private fun showQuery(query: String, router: AppRouter) {
        router.forward(ExternalLinks.UrlViewScreen(query))
    }

    private fun dispatchShowSubscriptionsAction(router: AppRouter) {
        router.forward(ScreenFactories.TestingMenuScreenEntry())
    }

    private fun dispatchShowDetail(previousScreen: SubscriptionPreviousScreen, router: AppRouter) {
        router.forward(Screens.SubscriptionScreen(previousScreen))
    }

    private fun dispatchShowDetailWithAnchor(
        previousScreen: SubscriptionPreviousScreen,
        anchor: BillingCycle?,
        router: AppRouter
    ) {
        router.forward(Screens.SubscriptionScreen(previousScreen, anchor))
    }

    private fun dispatchShowPlaylistsAction(router: AppRouter) {
        router.forward(ScreenFactories.StorageScreenEntry())
    }

    private fun dispatchShowNotificationsAction(router: AppRouter) {
        router.forward(ScreenFactories.SettingsMenuScreenEntry())
    }

    private fun dispatchRefreshAction(router: AppRouter) {
        router.forward(ScreenFactories.DownloadQualityScreenEntry())
    }

    // Uses the router's replace operation rather than forwarding.
    private fun dispatchShowHomeAction(router: AppRouter) {
        router.replace(ScreenFactories.BriteNexScreenEntry())
    }

    private fun dispatchShowDownloadsAction(router: AppRouter) {
        router.forward(ScreenFactories.OssLicenseScreenEntry())
    }

    private fun dispatchShowMenuScreenAction(router: AppRouter) {
        router.forward(ScreenFactories.JalveTroNonSubscriberScreenEntry())
    }

    private fun dispatchShowPlaylistAction(router: AppRouter) {
        router.forward(ScreenFactories.PlaybackScreenEntry())
    }

    private fun dispatchShowLibraryAction(router: AppRouter) {
        router.forward(ScreenFactories.PlaybackSettingsScreenEntry())
    }

    private fun dispatchShowSearchAction(router: AppRouter) {
        router.forward(ScreenFactories.JalveTroScreenEntry())
    }

    private fun dispatchShowMenuAction(router: AppRouter) {
        router.forward(ScreenFactories.AccountScreenEntry())
    }

    override fun restoreNavigationState() {
        // The tab is read from navigationState before popBackStack runs, so the branch below acts
        // on the tab as it stood before this restore popped the fragment stack.
        val tab = navigationState.peek()
        popBackStack()
        runOnMainActivity {
            // A WatchTab only dismisses overlays; any other tab, including a null peek result,
            // sends the activity home.
            if (tab is TabTypes.WatchTab) {
                it.dismissAllOverlays()
            } else {
                it.showHome()
            }
        }
    }
}
