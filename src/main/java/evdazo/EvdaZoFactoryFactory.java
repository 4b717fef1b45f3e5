/*
 * Builds an ArtistViewModelFactory from twelve injected dependencies plus an EvdaZoMode supplied
 * at call time. The constructor and create only store providers, and nothing is fetched at that
 * point. createArtistViewModelFactory calls get on every provider, then passes the results, in
 * field order, to the static newInstance. newInstance takes plain values, so it can build the
 * factory without any providers.
 */
package evdazo;

import android.app.Application;

import app.api2.ArtistImageApi;
import app.api2.ContainerApi;

import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import followartist.FollowArtistRepository;

import javax.inject.Provider;

import app.livestreams.EvdaZoUseCase;

import metrics.AnalyticsService;

import subscription.SubscriptionProvider;

import tracking.BrowsingNavigator;
import tracking.PlayerControllerBridge;

import whitelist.WhitelistRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvdaZoFactoryFactory {
    /**
     * Every provider is read once per createArtistViewModelFactory call. Whether two factories
     * share a dependency therefore depends on that provider's own scoping.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<EvdaZoNavigator> evdaZoNavigatorProvider;
    private final Provider<BrowsingNavigator> browsingNavigatorProvider;
    private final Provider<PlayerControllerBridge> browsingContentPolicyProvider;
    private final Provider<ContainerApi> catalogRepositoryProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<ArtistImageApi> imageRepositoryProvider;
    private final Provider<WhitelistRepository> whitelistRepositoryProvider;
    private final Provider<FollowArtistRepository> followArtistRepositoryProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<EvdaZoUseCase> evdaZoUseCaseProvider;
    
    /**
     * Only stores the providers without calling them, so constructing this object creates no
     * dependencies.
     */
    public EvdaZoFactoryFactory(
            Provider<Application> applicationProvider,
            Provider<EvdaZoNavigator> evdaZoNavigatorProvider,
            Provider<BrowsingNavigator> browsingNavigatorProvider,
            Provider<PlayerControllerBridge> browsingContentPolicyProvider,
            Provider<ContainerApi> catalogRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<ArtistImageApi> imageRepositoryProvider,
            Provider<WhitelistRepository> whitelistRepositoryProvider,
            Provider<FollowArtistRepository> followArtistRepositoryProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<EvdaZoUseCase> evdaZoUseCaseProvider) {
        
        // The fields are final and assigned once here, so the stored providers never change
        // afterwards.
        this.applicationProvider = applicationProvider;
        this.evdaZoNavigatorProvider = evdaZoNavigatorProvider;
        this.browsingNavigatorProvider = browsingNavigatorProvider;
        this.browsingContentPolicyProvider = browsingContentPolicyProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.whitelistRepositoryProvider = whitelistRepositoryProvider;
        this.followArtistRepositoryProvider = followArtistRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.evdaZoUseCaseProvider = evdaZoUseCaseProvider;
    }
    
    /**
     * Static equivalent of the constructor; it takes the providers in the same order.
     */
    public static EvdaZoFactoryFactory create(
            Provider<Application> applicationProvider,
            Provider<EvdaZoNavigator> evdaZoNavigatorProvider,
            Provider<BrowsingNavigator> browsingNavigatorProvider,
            Provider<PlayerControllerBridge> browsingContentPolicyProvider,
            Provider<ContainerApi> catalogRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<ArtistImageApi> imageRepositoryProvider,
            Provider<WhitelistRepository> whitelistRepositoryProvider,
            Provider<FollowArtistRepository> followArtistRepositoryProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<EvdaZoUseCase> evdaZoUseCaseProvider) {

        return new EvdaZoFactoryFactory(applicationProvider, evdaZoNavigatorProvider, 
                browsingNavigatorProvider, browsingContentPolicyProvider, 
                catalogRepositoryProvider, subscriptionProvider, analyticsServiceProvider, 
                imageRepositoryProvider, whitelistRepositoryProvider, 
                followArtistRepositoryProvider, connectivityMonitorProvider, 
                evdaZoUseCaseProvider);
    }
    
    /**
     * Takes already resolved values instead of providers. mode comes last and is the one argument
     * that createArtistViewModelFactory passes through rather than fetching.
     */
    public static ArtistViewModelFactory newInstance(
            Application application,
            EvdaZoNavigator evdaZoNavigator,
            BrowsingNavigator browsingNavigator,
            PlayerControllerBridge browsingContentPolicy,
            ContainerApi catalogRepository,
            SubscriptionProvider subscriptionProvider,
            AnalyticsService analyticsService,
            ArtistImageApi imageRepository,
            WhitelistRepository whitelistRepository,
            FollowArtistRepository followArtistRepository,
            ConnectivityMonitor connectivityMonitor,
            EvdaZoUseCase evdaZoUseCase,
            EvdaZoMode mode) {

        // Arguments go straight through in parameter order, with no null checks here.
        return new ArtistViewModelFactory(application, evdaZoNavigator, 
                browsingNavigator, browsingContentPolicy, catalogRepository, 
                subscriptionProvider, analyticsService, imageRepository, 
                whitelistRepository, followArtistRepository, connectivityMonitor, 
                evdaZoUseCase, mode);
    }

    /**
     * Fetches all twelve dependencies again on each call. For example, two calls with different
     * modes get dependencies fetched separately, and those are the same objects only if a provider
     * returns a shared instance.
     */
    public ArtistViewModelFactory createArtistViewModelFactory(EvdaZoMode mode) {
        return newInstance(
                applicationProvider.get(),
                evdaZoNavigatorProvider.get(),
                browsingNavigatorProvider.get(),
                browsingContentPolicyProvider.get(),
                catalogRepositoryProvider.get(),
                subscriptionProvider.get(),
                analyticsServiceProvider.get(),
                imageRepositoryProvider.get(),
                whitelistRepositoryProvider.get(),
                followArtistRepositoryProvider.get(),
                connectivityMonitorProvider.get(),
                evdaZoUseCaseProvider.get(),
                mode);
    }
}
