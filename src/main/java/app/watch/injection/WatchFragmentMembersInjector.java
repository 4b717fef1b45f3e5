/*
 * Members injector that fills the dependencies of a WatchFragment from nine providers.
 * injectMembers first sets the two fields handled by MviFragmentMembersInjector, the offline
 * status manager and the pathfinder. It then calls the seven static inject methods of this class,
 * each of which assigns one value to one WatchFragment field. The static methods can also be
 * called alone to set a single field. Every call to injectMembers asks each provider for a value
 * again, so injecting twice can replace earlier values.
 */
package app.watch.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.fragment3.MviFragmentMembersInjector;

import app.backstack.OfflineStatusManager;

import app.hilt.fragment.DownloadDialogHelper;

import app.analytics4.AnalyticsTracker;

import navigation.Pathfinder;

import subscription.SubscriptionProvider;

import app.util4.ConnectivityMonitor;

import app.watch.navigation.WatchNavigator;

import calendar2.AddToCalendarManager;

import javax.inject.Provider;

import dranebex.DraneBexManager;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class WatchFragmentMembersInjector implements MembersInjector<WatchFragment>
{
    /**
     * One provider per injected value, held for the life of the injector and queried only inside
     * injectMembers.
     */
    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
    private final Provider<Pathfinder> pathfinderProvider;
    private final Provider<WatchNavigator> navigatorProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<DraneBexManager> draneBexManagerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<DownloadDialogHelper> alertDialogHelperProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AddToCalendarManager> addToCalendarManagerProvider;
    
    /**
     * Providers are only stored here; none is queried until injectMembers runs.
     */
    public WatchFragmentMembersInjector(final Provider<OfflineStatusManager> offlineStatusManagerProvider, final Provider<Pathfinder> pathfinderProvider, final Provider<WatchNavigator> navigatorProvider, final Provider<SubscriptionProvider> subscriptionProvider, final Provider<DraneBexManager> draneBexManagerProvider, final Provider<ConnectivityMonitor> connectivityMonitorProvider, final Provider<DownloadDialogHelper> alertDialogHelperProvider, final Provider<AnalyticsTracker> analyticsServiceProvider, final Provider<AddToCalendarManager> addToCalendarManagerProvider) {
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
     * Static factory with the same parameter order as the constructor, returning the injector
     * through the MembersInjector interface.
     */
    public static MembersInjector<WatchFragment> create(final Provider<OfflineStatusManager> offlineStatusManagerProvider, final Provider<Pathfinder> pathfinderProvider, final Provider<WatchNavigator> navigatorProvider, final Provider<SubscriptionProvider> subscriptionProvider, final Provider<DraneBexManager> draneBexManagerProvider, final Provider<ConnectivityMonitor> connectivityMonitorProvider, final Provider<DownloadDialogHelper> alertDialogHelperProvider, final Provider<AnalyticsTracker> analyticsServiceProvider, final Provider<AddToCalendarManager> addToCalendarManagerProvider) {
        return new WatchFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, navigatorProvider, subscriptionProvider, draneBexManagerProvider, connectivityMonitorProvider, alertDialogHelperProvider, analyticsServiceProvider, addToCalendarManagerProvider);
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.addToCalendarManager")
    public static void injectAddToCalendarManager(final WatchFragment watchFragment, final AddToCalendarManager addToCalendarManager) {
        // The AddToCalendarManager is written into the fragment's livestreamRouter field.
        watchFragment.livestreamRouter = addToCalendarManager;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.alertDialogHelper")
    public static void injectAlertDialogHelper(final WatchFragment watchFragment, final DownloadDialogHelper alertDialogHelper) {
        // The DownloadDialogHelper is written into the upgradeDialogs field.
        watchFragment.upgradeDialogs = alertDialogHelper;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.analyticsService")
    public static void injectAnalyticsService(final WatchFragment watchFragment, final AnalyticsTracker analyticsService) {
        // The AnalyticsTracker is written into the analytics field.
        watchFragment.analytics = analyticsService;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(final WatchFragment watchFragment, final ConnectivityMonitor connectivityMonitor) {
        // The ConnectivityMonitor is written into the connectivity field.
        watchFragment.connectivity = connectivityMonitor;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.draneBexManager")
    public static void injectDraneBexManager(final WatchFragment watchFragment, final DraneBexManager draneBexManager) {
        // The DraneBexManager is written into the sectionAdapter field.
        watchFragment.sectionAdapter = draneBexManager;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.navigator")
    public static void injectNavigator(final WatchFragment watchFragment, final WatchNavigator navigator) {
        // The WatchNavigator is written into the presenter field.
        watchFragment.presenter = navigator;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.subscriptionProvider")
    public static void injectSubscriptionProvider(final WatchFragment watchFragment, final SubscriptionProvider subscriptionProvider) {
        // The SubscriptionProvider is written into the accountManager field.
        watchFragment.accountManager = subscriptionProvider;
    }
    
    @Override
    public void injectMembers(final WatchFragment watchFragment) {
        // Base-class fields are set first through MviFragmentMembersInjector, before any field
        // this class handles.
        MviFragmentMembersInjector.injectOfflineStatusManager(watchFragment, this.offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(watchFragment, this.pathfinderProvider.get());
        // The fragment's own fields follow in constructor parameter order; reordering these calls
        // changes when each provider's get runs.
        injectNavigator(watchFragment, this.navigatorProvider.get());
        injectSubscriptionProvider(watchFragment, this.subscriptionProvider.get());
        injectDraneBexManager(watchFragment, this.draneBexManagerProvider.get());
        injectConnectivityMonitor(watchFragment, this.connectivityMonitorProvider.get());
        injectAlertDialogHelper(watchFragment, this.alertDialogHelperProvider.get());
        injectAnalyticsService(watchFragment, this.analyticsServiceProvider.get());
        // Last provider queried; if any earlier get throws, this field and any other field not yet
        // reached stay unset.
        injectAddToCalendarManager(watchFragment, this.addToCalendarManagerProvider.get());
    }
}
