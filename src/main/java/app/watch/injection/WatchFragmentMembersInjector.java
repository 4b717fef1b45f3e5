package app.watch.injection;

import as.e_2;
import as.k_2;
import as.w_2;

import app.fragment3.MviFragmentMembersInjector;

import app.backstack.OfflineStatusManager;

import app.hilt.fragment.DownloadDialogHelper;

import app.analytics4.AnalyticsTracker;

import app.pathfinder.Pathfinder;

import app.subscription.SubscriptionProvider;

import app.util4.ConnectivityMonitor;

import app.watch.navigation.WatchNavigator;

import calendar2.AddToCalendarManager;

import du.c_2;

import dranebex.DraneBexManager;

import tq.g_2;

/**
 * Sets every injected field of WatchFragment from its provider. These static setters assign fields
 * directly, so those fields must stay non-private and reachable from this package.
 */
@e_2
@w_2
public final class WatchFragmentMembersInjector implements g_2<WatchFragment>
{
    private final c_2<OfflineStatusManager> offlineStatusManagerProvider;
    private final c_2<Pathfinder> pathfinderProvider;
    private final c_2<WatchNavigator> navigatorProvider;
    private final c_2<SubscriptionProvider> subscriptionProvider;
    private final c_2<DraneBexManager> draneBexManagerProvider;
    private final c_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final c_2<DownloadDialogHelper> alertDialogHelperProvider;
    private final c_2<AnalyticsTracker> analyticsServiceProvider;
    private final c_2<AddToCalendarManager> addToCalendarManagerProvider;
    
    public WatchFragmentMembersInjector(final c_2<OfflineStatusManager> offlineStatusManagerProvider, final c_2<Pathfinder> pathfinderProvider, final c_2<WatchNavigator> navigatorProvider, final c_2<SubscriptionProvider> subscriptionProvider, final c_2<DraneBexManager> draneBexManagerProvider, final c_2<ConnectivityMonitor> connectivityMonitorProvider, final c_2<DownloadDialogHelper> alertDialogHelperProvider, final c_2<AnalyticsTracker> analyticsServiceProvider, final c_2<AddToCalendarManager> addToCalendarManagerProvider) {
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.navigatorProvider = navigatorProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.draneBexManagerProvider = draneBexManagerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.addToCalendarManagerProvider = addToCalendarManagerProvider;
    }
    
    /**
     * Same as the constructor; argument order must match it and the field order.
     */
    public static g_2<WatchFragment> create(final c_2<OfflineStatusManager> offlineStatusManagerProvider, final c_2<Pathfinder> pathfinderProvider, final c_2<WatchNavigator> navigatorProvider, final c_2<SubscriptionProvider> subscriptionProvider, final c_2<DraneBexManager> draneBexManagerProvider, final c_2<ConnectivityMonitor> connectivityMonitorProvider, final c_2<DownloadDialogHelper> alertDialogHelperProvider, final c_2<AnalyticsTracker> analyticsServiceProvider, final c_2<AddToCalendarManager> addToCalendarManagerProvider) {
        return new WatchFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, navigatorProvider, subscriptionProvider, draneBexManagerProvider, connectivityMonitorProvider, alertDialogHelperProvider, analyticsServiceProvider, addToCalendarManagerProvider);
    }
    
    /**
     * The string names the target field. Each static setter can be called alone to set one field
     * without building this injector.
     */
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.addToCalendarManager")
    public static void injectAddToCalendarManager(final WatchFragment watchFragment, final AddToCalendarManager addToCalendarManager) {
        watchFragment.addToCalendarManager = addToCalendarManager;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.alertDialogHelper")
    public static void injectAlertDialogHelper(final WatchFragment watchFragment, final DownloadDialogHelper alertDialogHelper) {
        watchFragment.alertDialogHelper = alertDialogHelper;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.analyticsService")
    public static void injectAnalyticsService(final WatchFragment watchFragment, final AnalyticsTracker analyticsService) {
        watchFragment.analyticsService = analyticsService;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(final WatchFragment watchFragment, final ConnectivityMonitor connectivityMonitor) {
        watchFragment.connectivityMonitor = connectivityMonitor;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.draneBexManager")
    public static void injectDraneBexManager(final WatchFragment watchFragment, final DraneBexManager draneBexManager) {
        watchFragment.draneBexManager = draneBexManager;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.navigator")
    public static void injectNavigator(final WatchFragment watchFragment, final WatchNavigator navigator) {
        watchFragment.navigator = navigator;
    }
    
    @k_2("net.bravatec.livephish.ui.watch.root.WatchFragment.subscriptionProvider")
    public static void injectSubscriptionProvider(final WatchFragment watchFragment, final SubscriptionProvider subscriptionProvider) {
        watchFragment.subscriptionProvider = subscriptionProvider;
    }
    
    /**
     * Each provider's get() runs once per call and nothing is cached here, so injecting the same
     * fragment again fetches new values from every provider.
     */
    @Override
    public void injectMembers(final WatchFragment watchFragment) {
        // Fields that MviFragmentMembersInjector handles are set through its setters first; this
        // class's own fields follow.
        MviFragmentMembersInjector.injectOfflineStatusManager(watchFragment, this.offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(watchFragment, this.pathfinderProvider.get());
        injectNavigator(watchFragment, this.navigatorProvider.get());
        injectSubscriptionProvider(watchFragment, this.subscriptionProvider.get());
        injectDraneBexManager(watchFragment, this.draneBexManagerProvider.get());
        injectConnectivityMonitor(watchFragment, this.connectivityMonitorProvider.get());
        injectAlertDialogHelper(watchFragment, this.alertDialogHelperProvider.get());
        injectAnalyticsService(watchFragment, this.analyticsServiceProvider.get());
        injectAddToCalendarManager(watchFragment, this.addToCalendarManagerProvider.get());
    }
}
