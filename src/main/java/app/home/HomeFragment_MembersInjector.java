package app.home;

import as.e_2;
import as.k_2;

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

import pathfinder.Pathfinder;

import dranebex.DraneBexManager;

import subscription.SubscriptionProvider;

import navigation.PendingNavActionsManager;

import tq.g_2;

@e_2
@as.w_2
public final class HomeFragment_MembersInjector implements g_2<HomeFragment> {
    /**
     * One provider per field. Several field names differ from their types; for example
     * playbackManager holds a Player and alertDialogHelper holds a DownloadDialogHelper.
     */
    private final du.c_2<OfflineStatusManager> offlineStatusManagerProvider;
    private final du.c_2<Pathfinder> pathfinderProvider;
    private final du.c_2<PlayContainerManager> playContainerManagerProvider;
    private final du.c_2<Player> playbackManagerProvider;
    private final du.c_2<SubscriptionProvider> subscriptionProvider;
    private final du.c_2<BannerPreferences> promoBannerStorageProvider;
    private final du.c_2<AnalyticsTracker> analyticsServiceProvider;
    private final du.c_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final du.c_2<DownloadDialogHelper> alertDialogHelperProvider;
    private final du.c_2<DraneBexManager> draneBexManagerProvider;
    private final du.c_2<PendingNavActionsManager> pendingNavActionsManagerProvider;
    private final du.c_2<AddToCalendarManager> addToCalendarManagerProvider;
    private final du.c_2<HomeNavigator> navigatorProvider;
    private final du.c_2<StateListener> miniPlayerAppearanceProvider;

    public HomeFragment_MembersInjector(du.c_2<OfflineStatusManager> offlineStatusManagerProvider, du.c_2<Pathfinder> pathfinderProvider, du.c_2<PlayContainerManager> playContainerManagerProvider, du.c_2<Player> playbackManagerProvider, du.c_2<SubscriptionProvider> subscriptionProvider, du.c_2<BannerPreferences> promoBannerStorageProvider, du.c_2<AnalyticsTracker> analyticsServiceProvider, du.c_2<ConnectivityMonitor> connectivityMonitorProvider, du.c_2<DownloadDialogHelper> alertDialogHelperProvider, du.c_2<DraneBexManager> draneBexManagerProvider, du.c_2<PendingNavActionsManager> pendingNavActionsManagerProvider, du.c_2<AddToCalendarManager> addToCalendarManagerProvider, du.c_2<HomeNavigator> navigatorProvider, du.c_2<StateListener> miniPlayerAppearanceProvider) {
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
     * Returns a new injector each time. It holds the providers themselves, not values taken from
     * them.
     */
    public static g_2<HomeFragment> create(du.c_2<OfflineStatusManager> offlineStatusManagerProvider, du.c_2<Pathfinder> pathfinderProvider, du.c_2<PlayContainerManager> playContainerManagerProvider, du.c_2<Player> playbackManagerProvider, du.c_2<SubscriptionProvider> subscriptionProvider, du.c_2<BannerPreferences> promoBannerStorageProvider, du.c_2<AnalyticsTracker> analyticsServiceProvider, du.c_2<ConnectivityMonitor> connectivityMonitorProvider, du.c_2<DownloadDialogHelper> alertDialogHelperProvider, du.c_2<DraneBexManager> draneBexManagerProvider, du.c_2<PendingNavActionsManager> pendingNavActionsManagerProvider, du.c_2<AddToCalendarManager> addToCalendarManagerProvider, du.c_2<HomeNavigator> navigatorProvider, du.c_2<StateListener> miniPlayerAppearanceProvider) {
        return new HomeFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, playbackManagerProvider, subscriptionProvider, promoBannerStorageProvider, analyticsServiceProvider, connectivityMonitorProvider, alertDialogHelperProvider, draneBexManagerProvider, pendingNavActionsManagerProvider, addToCalendarManagerProvider, navigatorProvider, miniPlayerAppearanceProvider);
    }

    @k_2("com.example.player.ui.home.HomeFragment.addToCalendarManager")
    public static void injectAddToCalendarManager(HomeFragment instance, AddToCalendarManager addToCalendarManager) {
        instance.addToCalendarManager = addToCalendarManager;
    }

    @k_2("com.example.player.ui.home.HomeFragment.alertDialogHelper")
    public static void injectAlertDialogHelper(HomeFragment instance, DownloadDialogHelper alertDialogHelper) {
        instance.alertDialogHelper = alertDialogHelper;
    }

    @k_2("com.example.player.ui.home.HomeFragment.analyticsService")
    public static void injectAnalyticsService(HomeFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @k_2("com.example.player.ui.home.HomeFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(HomeFragment instance, ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor = connectivityMonitor;
    }

    @k_2("com.example.player.ui.home.HomeFragment.draneBexManager")
    public static void injectDraneBexManager(HomeFragment instance, DraneBexManager draneBexManager) {
        instance.draneBexManager = draneBexManager;
    }

    @k_2("com.example.player.ui.home.HomeFragment.miniPlayerAppearance")
    public static void injectMiniPlayerAppearance(HomeFragment instance, StateListener miniPlayerAppearance) {
        instance.miniPlayerAppearance = miniPlayerAppearance;
    }

    @k_2("com.example.player.ui.home.HomeFragment.navigator")
    public static void injectNavigator(HomeFragment instance, HomeNavigator navigator) {
        instance.navigator = navigator;
    }

    @k_2("com.example.player.ui.home.HomeFragment.pendingNavActionsManager")
    public static void injectPendingNavActionsManager(HomeFragment instance, PendingNavActionsManager pendingNavActionsManager) {
        instance.pendingNavActionsManager = pendingNavActionsManager;
    }

    @k_2("com.example.player.ui.home.HomeFragment.playContainerManager")
    public static void injectPlayContainerManager(HomeFragment instance, PlayContainerManager playContainerManager) {
        instance.playContainerManager = playContainerManager;
    }

    @k_2("com.example.player.ui.home.HomeFragment.playbackManager")
    public static void injectPlaybackManager(HomeFragment instance, Player playbackManager) {
        instance.playbackManager = playbackManager;
    }

    @k_2("com.example.player.ui.home.HomeFragment.promoBannerStorage")
    public static void injectPromoBannerStorage(HomeFragment instance, BannerPreferences promoBannerStorage) {
        instance.promoBannerStorage = promoBannerStorage;
    }

    @k_2("com.example.player.ui.home.HomeFragment.subscriptionProvider")
    public static void injectSubscriptionProvider(HomeFragment instance, SubscriptionProvider subscriptionProvider) {
        instance.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // The two fields handled by MviFragmentMembersInjector are set first, then this class's
        // own twelve fields.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinderProvider.get());
        // Each provider is read exactly once per injectMembers call. None of the setters here read
        // another injected field, so their relative order carries no dependency. If a get throws,
        // the fields set before it keep their new values and the fields after it are left
        // unchanged.
        injectPlayContainerManager(instance, this.playContainerManagerProvider.get());
        injectPlaybackManager(instance, this.playbackManagerProvider.get());
        injectSubscriptionProvider(instance, this.subscriptionProvider.get());
        injectPromoBannerStorage(instance, this.promoBannerStorageProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
        injectConnectivityMonitor(instance, this.connectivityMonitorProvider.get());
        injectAlertDialogHelper(instance, this.alertDialogHelperProvider.get());
        injectDraneBexManager(instance, this.draneBexManagerProvider.get());
        injectPendingNavActionsManager(instance, this.pendingNavActionsManagerProvider.get());
        injectAddToCalendarManager(instance, this.addToCalendarManagerProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
        // The last assignment. After this, all fourteen fields have been written for this
        // instance.
        injectMiniPlayerAppearance(instance, this.miniPlayerAppearanceProvider.get());
    }
}
