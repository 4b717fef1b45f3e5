/*
 * Fills a HomeFragment's injected fields from fourteen providers. The constructor and create take
 * the providers in one fixed order and keep one per target. injectMembers then calls get on each
 * provider in that order and passes the value to a static setter. Two values go through
 * MviFragmentMembersInjector's setters and the other twelve through the setters below. Several
 * setters write to a field whose name differs from their own name or parameter, so the field named
 * in each InjectedFieldSignature is the one actually written.
 */
package app.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.playback.callback.StateListener;
import app.playback.ui.Player;
import app.preferences.BannerPreferences;
import app.analytics4.AnalyticsTracker;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import calendar2.AddToCalendarManager;

import navigation.Pathfinder;

import dranebex.DraneBexManager;

import subscription.SubscriptionProvider;

import navigation.PendingNavActionsManager;

import dagger.MembersInjector;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    /**
     * This provider and the next feed MviFragmentMembersInjector's setters; the remaining twelve
     * feed the static setters of this class.
     */
    private final javax.inject.Provider<OfflineStatusManager> offlineStatusManagerProvider;
    private final javax.inject.Provider<Pathfinder> pathfinderProvider;
    private final javax.inject.Provider<PlayContainerManager> playContainerManagerProvider;
    private final javax.inject.Provider<Player> playbackManagerProvider;
    private final javax.inject.Provider<SubscriptionProvider> subscriptionProvider;
    private final javax.inject.Provider<BannerPreferences> promoBannerStorageProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider;
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final javax.inject.Provider<DownloadDialogHelper> alertDialogHelperProvider;
    private final javax.inject.Provider<DraneBexManager> draneBexManagerProvider;
    private final javax.inject.Provider<PendingNavActionsManager> pendingNavActionsManagerProvider;
    private final javax.inject.Provider<AddToCalendarManager> addToCalendarManagerProvider;
    private final javax.inject.Provider<HomeNavigator> navigatorProvider;
    private final javax.inject.Provider<StateListener> miniPlayerAppearanceProvider;

    /**
     * Only stores the providers; no get call happens until injectMembers, so building the injector
     * fetches nothing.
     */
    public HomeFragment_MembersInjector(javax.inject.Provider<OfflineStatusManager> offlineStatusManagerProvider, javax.inject.Provider<Pathfinder> pathfinderProvider, javax.inject.Provider<PlayContainerManager> playContainerManagerProvider, javax.inject.Provider<Player> playbackManagerProvider, javax.inject.Provider<SubscriptionProvider> subscriptionProvider, javax.inject.Provider<BannerPreferences> promoBannerStorageProvider, javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<DownloadDialogHelper> alertDialogHelperProvider, javax.inject.Provider<DraneBexManager> draneBexManagerProvider, javax.inject.Provider<PendingNavActionsManager> pendingNavActionsManagerProvider, javax.inject.Provider<AddToCalendarManager> addToCalendarManagerProvider, javax.inject.Provider<HomeNavigator> navigatorProvider, javax.inject.Provider<StateListener> miniPlayerAppearanceProvider) {
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.playContainerManagerProvider = playContainerManagerProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.promoBannerStorageProvider = promoBannerStorageProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
        this.draneBexManagerProvider = draneBexManagerProvider;
        this.pendingNavActionsManagerProvider = pendingNavActionsManagerProvider;
        this.addToCalendarManagerProvider = addToCalendarManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.miniPlayerAppearanceProvider = miniPlayerAppearanceProvider;
    }

    /**
     * Matches the constructor parameter for parameter. All fourteen Provider parameters carry
     * different type arguments, and generics are invariant, so passing two of them in swapped
     * positions fails to compile instead of wiring the wrong field.
     */
    public static MembersInjector<HomeFragment> create(javax.inject.Provider<OfflineStatusManager> offlineStatusManagerProvider, javax.inject.Provider<Pathfinder> pathfinderProvider, javax.inject.Provider<PlayContainerManager> playContainerManagerProvider, javax.inject.Provider<Player> playbackManagerProvider, javax.inject.Provider<SubscriptionProvider> subscriptionProvider, javax.inject.Provider<BannerPreferences> promoBannerStorageProvider, javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<DownloadDialogHelper> alertDialogHelperProvider, javax.inject.Provider<DraneBexManager> draneBexManagerProvider, javax.inject.Provider<PendingNavActionsManager> pendingNavActionsManagerProvider, javax.inject.Provider<AddToCalendarManager> addToCalendarManagerProvider, javax.inject.Provider<HomeNavigator> navigatorProvider, javax.inject.Provider<StateListener> miniPlayerAppearanceProvider) {
        return new HomeFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, playbackManagerProvider, subscriptionProvider, promoBannerStorageProvider, analyticsServiceProvider, connectivityMonitorProvider, alertDialogHelperProvider, draneBexManagerProvider, pendingNavActionsManagerProvider, addToCalendarManagerProvider, navigatorProvider, miniPlayerAppearanceProvider);
    }

    /**
     * Puts the AddToCalendarManager into HomeFragment.navigator, the field named by the signature,
     * not into a field named after its type.
     */
    @InjectedFieldSignature("app.home.HomeFragment.navigator")
    public static void injectAddToCalendarManager(HomeFragment instance, AddToCalendarManager addToCalendarManager) {
        instance.navigator = addToCalendarManager;
    }

    /**
     * Like every setter here, it writes the argument straight into the field with no check, so a
     * null from a provider is stored as null; the DownloadDialogHelper goes to loginPrompt.
     */
    @InjectedFieldSignature("app.home.HomeFragment.loginPrompt")
    public static void injectAlertDialogHelper(HomeFragment instance, DownloadDialogHelper alertDialogHelper) {
        instance.loginPrompt = alertDialogHelper;
    }

    /**
     * The AnalyticsTracker goes to eventTracker.
     */
    @InjectedFieldSignature("app.home.HomeFragment.eventTracker")
    public static void injectAnalyticsService(HomeFragment instance, AnalyticsTracker analyticsService) {
        instance.eventTracker = analyticsService;
    }

    /**
     * The ConnectivityMonitor goes to session3.
     */
    @InjectedFieldSignature("app.home.HomeFragment.session3")
    public static void injectConnectivityMonitor(HomeFragment instance, ConnectivityMonitor connectivityMonitor) {
        instance.session3 = connectivityMonitor;
    }

    /**
     * The DraneBexManager goes to sectionStore.
     */
    @InjectedFieldSignature("app.home.HomeFragment.sectionStore")
    public static void injectDraneBexManager(HomeFragment instance, DraneBexManager draneBexManager) {
        instance.sectionStore = draneBexManager;
    }

    /**
     * The StateListener, called miniPlayerAppearance here, goes to loadingState.
     */
    @InjectedFieldSignature("app.home.HomeFragment.loadingState")
    public static void injectMiniPlayerAppearance(HomeFragment instance, StateListener miniPlayerAppearance) {
        instance.loadingState = miniPlayerAppearance;
    }

    /**
     * The HomeNavigator goes to homeActions, while the field called navigator receives the
     * AddToCalendarManager instead.
     */
    @InjectedFieldSignature("app.home.HomeFragment.homeActions")
    public static void injectNavigator(HomeFragment instance, HomeNavigator navigator) {
        instance.homeActions = navigator;
    }

    /**
     * The PendingNavActionsManager goes to sectionSelection.
     */
    @InjectedFieldSignature("app.home.HomeFragment.sectionSelection")
    public static void injectPendingNavActionsManager(HomeFragment instance, PendingNavActionsManager pendingNavActionsManager) {
        instance.sectionSelection = pendingNavActionsManager;
    }

    /**
     * The PlayContainerManager goes to playerController.
     */
    @InjectedFieldSignature("app.home.HomeFragment.playerController")
    public static void injectPlayContainerManager(HomeFragment instance, PlayContainerManager playContainerManager) {
        instance.playerController = playContainerManager;
    }

    /**
     * The Player, passed as playbackManager, is stored in player.
     */
    @InjectedFieldSignature("app.home.HomeFragment.player")
    public static void injectPlaybackManager(HomeFragment instance, Player playbackManager) {
        instance.player = playbackManager;
    }

    /**
     * The BannerPreferences value goes to catalog.
     */
    @InjectedFieldSignature("app.home.HomeFragment.catalog")
    public static void injectPromoBannerStorage(HomeFragment instance, BannerPreferences promoBannerStorage) {
        instance.catalog = promoBannerStorage;
    }

    /**
     * The SubscriptionProvider goes to accountManager.
     */
    @InjectedFieldSignature("app.home.HomeFragment.accountManager")
    public static void injectSubscriptionProvider(HomeFragment instance, SubscriptionProvider subscriptionProvider) {
        instance.accountManager = subscriptionProvider;
    }

    /**
     * Calls get exactly once per provider for each injection, in the order below. If one get
     * throws, the fields after it stay unset while the earlier ones keep their new values. A
     * provider that makes a new object on each get therefore gives every fragment its own
     * instance.
     */
    @Override
    public void injectMembers(HomeFragment instance) {
        // The two MviFragmentMembersInjector setters run first, before any field this class sets
        // itself.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinderProvider.get());
        injectPlayContainerManager(instance, this.playContainerManagerProvider.get());
        injectPlaybackManager(instance, this.playbackManagerProvider.get());
        injectSubscriptionProvider(instance, this.subscriptionProvider.get());
        injectPromoBannerStorage(instance, this.promoBannerStorageProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
        injectConnectivityMonitor(instance, this.connectivityMonitorProvider.get());
        injectAlertDialogHelper(instance, this.alertDialogHelperProvider.get());
        injectDraneBexManager(instance, this.draneBexManagerProvider.get());
        injectPendingNavActionsManager(instance, this.pendingNavActionsManagerProvider.get());
        // No two of the twelve setters share a target field, so reordering these calls changes
        // only the order in which providers are asked.
        injectAddToCalendarManager(instance, this.addToCalendarManagerProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
        injectMiniPlayerAppearance(instance, this.miniPlayerAppearanceProvider.get());
    }
}
