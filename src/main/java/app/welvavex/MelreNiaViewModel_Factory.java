/*
 * Builds ArtistViewModelFactory objects from eleven providers plus an artist id and name given on
 * each call. The constructor, or create, only stores the providers. createViewModel gets a value
 * from all eleven each time and hands them, with the two strings, to newInstance, which calls the
 * ArtistViewModelFactory constructor. newInstance can also be called directly with ready values,
 * skipping the providers.
 */
package app.welvavex;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playlist.WebcastRepository;

import javax.inject.Provider;

import app.browse2.FeatureFlags;

import app.watch.navigation.WatchNavigator;

import app.analytics4.AnalyticsTracker;

import app.sorting.SortPreferences;

import app.api2.ContainerApi;

import navigation.Pathfinder;

import app.util4.ConnectivityMonitor;

import data.timesensitive.LivestreamsRepository;

import subscription.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MelreNiaViewModel_Factory {

    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order matters to callers; the field order has no effect.
     */
    private final Provider<Application> appProvider;
    private final Provider<WatchNavigator> navigatorProvider;
    private final Provider<WebcastRepository> webcastRepositoryProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<FeatureFlags> watchContentPolicyProvider;
    private final Provider<SortPreferences> sortOptionsRepositoryProvider;
    private final Provider<ContainerApi> catalogRepositoryProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<LivestreamsRepository> livestreamsRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<Pathfinder> pathfinderProvider;

    /**
     * The parameter order differs from the field order: sort preferences come third and the
     * subscription provider last. Each provider has its own type, so a swapped argument fails to
     * compile.
     */
    public MelreNiaViewModel_Factory(Provider<Application> appProvider, Provider<WatchNavigator> navigatorProvider,
            Provider<SortPreferences> sortOptionsRepositoryProvider,
            Provider<FeatureFlags> watchContentPolicyProvider,
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<ContainerApi> catalogRepositoryProvider, Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<Pathfinder> pathfinderProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider, Provider<SubscriptionProvider> subscriptionProvider) {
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
     * Nothing is cached: each call gets every provider again and returns a new object. For
     * example, createViewModel("a1", "Band") passes "a1" and "Band" to newInstance as its third
     * and fourth arguments, between the navigator and the sort preferences.
     */
    public ArtistViewModelFactory createViewModel(String artistId, String artistName) {
        return newInstance(
                appProvider.get(), navigatorProvider.get(), artistId, artistName,
                sortOptionsRepositoryProvider.get(), watchContentPolicyProvider.get(),
                webcastRepositoryProvider.get(), catalogRepositoryProvider.get(),
                analyticsServiceProvider.get(), pathfinderProvider.get(),
                connectivityMonitorProvider.get(), livestreamsRepositoryProvider.get(),
                subscriptionProvider.get());
    }

    /**
     * Same as the constructor, with the same parameter order.
     */
    public static MelreNiaViewModel_Factory create(Provider<Application> appProvider,
            Provider<WatchNavigator> navigatorProvider,
            Provider<SortPreferences> sortOptionsRepositoryProvider,
            Provider<FeatureFlags> watchContentPolicyProvider,
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<ContainerApi> catalogRepositoryProvider, Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<Pathfinder> pathfinderProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider, Provider<SubscriptionProvider> subscriptionProvider) {
        return new MelreNiaViewModel_Factory(appProvider, navigatorProvider,
                sortOptionsRepositoryProvider, watchContentPolicyProvider,
                webcastRepositoryProvider, catalogRepositoryProvider,
                analyticsServiceProvider, pathfinderProvider, connectivityMonitorProvider,
                livestreamsRepositoryProvider, subscriptionProvider);
    }

    /**
     * artistId and artistName are both Strings and sit next to each other. Swapping them still
     * compiles, so callers must keep the id first or the built factory gets the name as its id.
     */
    public static ArtistViewModelFactory newInstance(Application app, WatchNavigator navigator, String artistId,
            String artistName, SortPreferences sortOptionsRepository, FeatureFlags watchContentPolicy,
            WebcastRepository webcastRepository, ContainerApi catalogRepository, AnalyticsTracker analyticsService,
            Pathfinder pathfinder, ConnectivityMonitor connectivityMonitor,
            LivestreamsRepository livestreamsRepository, SubscriptionProvider subscriptionProvider) {
        // Passes the arguments on in the same order as this method's parameters, and builds a new
        // factory on every call.
        return new ArtistViewModelFactory(app, navigator, artistId, artistName,
                sortOptionsRepository, watchContentPolicy, webcastRepository,
                catalogRepository, analyticsService, pathfinder, connectivityMonitor,
                livestreamsRepository, subscriptionProvider);
    }
}
