/*
 * Builds ArtistTopSongsViewModel instances by combining four injected dependencies with an artist
 * id supplied by the caller. Each dependency arrives as a Provider held in a final field.
 * get(artistId) resolves all four and hands them, with the id, to newInstance, which calls the
 * view model constructor. The static create only wraps the constructor, so
 * ArtistSongsRepository_Factory can hold one factory and ask it for a view model per artist.
 */
package app.artist5;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.artist.Sony360Gate;

import subscription.SubscriptionProvider;

import app.util4.ConnectivityMonitor;

import javax.inject.Provider;

import pass.service.PassService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArtistSongsDelegate_Factory {
  /**
   * The constructor assigns these fields once and nothing reassigns them. Only get reads them.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PassService> mostPopularServiceProvider;

  private final Provider<Sony360Gate> artistContentPolicyProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public ArtistSongsDelegate_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                     Provider<PassService> mostPopularServiceProvider,
                                     Provider<Sony360Gate> artistContentPolicyProvider,
                                     Provider<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mostPopularServiceProvider = mostPopularServiceProvider;
    this.artistContentPolicyProvider = artistContentPolicyProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Every provider is resolved again on each call, in constructor order. Whether two view models
   * share a dependency therefore depends on how that provider is bound. artistId is passed through
   * unchanged, even when it is null.
   */
  public ArtistTopSongsViewModel get(String artistId) {
    return newInstance(connectivityMonitorProvider.get(), mostPopularServiceProvider.get(), artistContentPolicyProvider.get(), subscriptionProvider.get(), artistId);
  }

  public static ArtistSongsDelegate_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PassService> mostPopularServiceProvider,
      Provider<Sony360Gate> artistContentPolicyProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new ArtistSongsDelegate_Factory(connectivityMonitorProvider, mostPopularServiceProvider, artistContentPolicyProvider, subscriptionProvider);
  }

  public static ArtistTopSongsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
                                                    PassService mostPopularService,
                                                    Sony360Gate artistContentPolicy,
                                                    SubscriptionProvider subscriptionProvider,
                                                    String artistId) {
    // The argument order must match the ArtistTopSongsViewModel constructor exactly, with the
    // artist id last.
    return new ArtistTopSongsViewModel(connectivityMonitor, mostPopularService, artistContentPolicy, subscriptionProvider, artistId);
  }
}
