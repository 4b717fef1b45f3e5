package app.welvavex;

import android.app.Application;

import as.e_2;
import as.w_2;
import as.x_2;

import app.playlist.WebcastRepository;

import du.c_2;

import app.browse2.FeatureFlags;

import app.watch.navigation.WatchNavigator;

import app.analytics4.AnalyticsTracker;

import app.sorting.SortPreferences;

import app.api2.ContainerApi;

import app.pathfinder.Pathfinder;

import app.util4.ConnectivityMonitor;

import data.timesensitive.LivestreamsRepository;

import app.subscription.SubscriptionProvider;

/**
 * Holds every ArtistViewModelFactory dependency except artistId and artistName, which each
 * createViewModel call supplies.
 */
@e_2
@w_2
@x_2
public final class MelreNiaViewModel_Factory {

    private final c_2<Application> appProvider;
    private final c_2<WatchNavigator> navigatorProvider;
    private final c_2<WebcastRepository> webcastRepositoryProvider;
    private final c_2<SubscriptionProvider> subscriptionProvider;
    private final c_2<FeatureFlags> watchContentPolicyProvider;
    private final c_2<SortPreferences> sortOptionsRepositoryProvider;
    private final c_2<ContainerApi> catalogRepositoryProvider;
    private final c_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final c_2<LivestreamsRepository> livestreamsRepositoryProvider;
    private final c_2<AnalyticsTracker> analyticsServiceProvider;
    private final c_2<Pathfinder> pathfinderProvider;

    /**
     * Parameter order differs from field order. create and createViewModel follow this order: app,
     * navigator, sort, flags, webcast, catalog, analytics, pathfinder, connectivity, livestreams,
     * subscription.
     */
    public MelreNiaViewModel_Factory(c_2<Application> appProvider, c_2<WatchNavigator> navigatorProvider,
            c_2<SortPreferences> sortOptionsRepositoryProvider,
            c_2<FeatureFlags> watchContentPolicyProvider,
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<ContainerApi> catalogRepositoryProvider, c_2<AnalyticsTracker> analyticsServiceProvider,
            c_2<Pathfinder> pathfinderProvider, c_2<ConnectivityMonitor> connectivityMonitorProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider, c_2<SubscriptionProvider> subscriptionProvider) {
        this.appProvider = appProvider;
        this.navigatorProvider = navigatorProvider;
        this.sortOptionsRepositoryProvider = sortOptionsRepositoryProvider;
        this.watchContentPolicyProvider = watchContentPolicyProvider;
        this.webcastRepositoryProvider = webcastRepositoryProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Calls get() on all eleven fields on every call. Each view model gets whatever they return at
     * that moment, not at construction.
     */
    public ArtistViewModelFactory createViewModel(String artistId, String artistName) {
        // artistId and artistName are both String and come third and fourth. If they are swapped,
        // the compiler does not catch it.
        return newInstance(
                appProvider.get(), navigatorProvider.get(), artistId, artistName,
                sortOptionsRepositoryProvider.get(), watchContentPolicyProvider.get(),
                webcastRepositoryProvider.get(), catalogRepositoryProvider.get(),
                analyticsServiceProvider.get(), pathfinderProvider.get(),
                connectivityMonitorProvider.get(), livestreamsRepositoryProvider.get(),
                subscriptionProvider.get());
    }

    public static MelreNiaViewModel_Factory create(c_2<Application> appProvider,
            c_2<WatchNavigator> navigatorProvider,
            c_2<SortPreferences> sortOptionsRepositoryProvider,
            c_2<FeatureFlags> watchContentPolicyProvider,
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<ContainerApi> catalogRepositoryProvider, c_2<AnalyticsTracker> analyticsServiceProvider,
            c_2<Pathfinder> pathfinderProvider, c_2<ConnectivityMonitor> connectivityMonitorProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider, c_2<SubscriptionProvider> subscriptionProvider) {
        // Forwards its arguments in constructor order. Any reordering here must match the
        // constructor exactly.
        return new MelreNiaViewModel_Factory(appProvider, navigatorProvider,
                sortOptionsRepositoryProvider, watchContentPolicyProvider,
                webcastRepositoryProvider, catalogRepositoryProvider,
                analyticsServiceProvider, pathfinderProvider, connectivityMonitorProvider,
                livestreamsRepositoryProvider, subscriptionProvider);
    }

    /**
     * Skips the fields entirely. The caller passes ready instances in the same order as
     * ArtistViewModelFactory's constructor.
     */
    public static ArtistViewModelFactory newInstance(Application app, WatchNavigator navigator, String artistId,
            String artistName, SortPreferences sortOptionsRepository, FeatureFlags watchContentPolicy,
            WebcastRepository webcastRepository, ContainerApi catalogRepository, AnalyticsTracker analyticsService,
            Pathfinder pathfinder, ConnectivityMonitor connectivityMonitor,
            LivestreamsRepository livestreamsRepository, SubscriptionProvider subscriptionProvider) {
        return new ArtistViewModelFactory(app, navigator, artistId, artistName,
                sortOptionsRepository, watchContentPolicy, webcastRepository,
                catalogRepository, analyticsService, pathfinder, connectivityMonitor,
                livestreamsRepository, subscriptionProvider);
    }
}
