package app.artist5;

import as.e_2;
import as.w_2;
import as.x_2;

import app.artist.Sony360Gate;

import app.subscription.SubscriptionProvider;

import app.util4.ConnectivityMonitor;

import du.c_2;

import pass.service.PassService;

@e_2
@w_2
@x_2
public final class ArtistSongsDelegate_Factory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PassService> mostPopularServiceProvider;

  private final c_2<Sony360Gate> artistContentPolicyProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  public ArtistSongsDelegate_Factory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
                                     c_2<PassService> mostPopularServiceProvider,
                                     c_2<Sony360Gate> artistContentPolicyProvider,
                                     c_2<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mostPopularServiceProvider = mostPopularServiceProvider;
    this.artistContentPolicyProvider = artistContentPolicyProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Each call reads all four providers and returns a new view model; nothing is cached here.
   * artistId is passed through unchecked, so a null reaches the constructor.
   */
  public ArtistTopSongsViewModel get(String artistId) {
    return newInstance(connectivityMonitorProvider.get(), mostPopularServiceProvider.get(), artistContentPolicyProvider.get(), subscriptionProvider.get(), artistId);
  }

  public static ArtistSongsDelegate_Factory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PassService> mostPopularServiceProvider,
      c_2<Sony360Gate> artistContentPolicyProvider,
      c_2<SubscriptionProvider> subscriptionProvider) {
    return new ArtistSongsDelegate_Factory(connectivityMonitorProvider, mostPopularServiceProvider, artistContentPolicyProvider, subscriptionProvider);
  }

  /**
   * Argument order must match the ArtistTopSongsViewModel constructor; get relies on this
   * signature.
   */
  public static ArtistTopSongsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
                                                    PassService mostPopularService,
                                                    Sony360Gate artistContentPolicy,
                                                    SubscriptionProvider subscriptionProvider,
                                                    String artistId) {
    return new ArtistTopSongsViewModel(connectivityMonitor, mostPopularService, artistContentPolicy, subscriptionProvider, artistId);
  }
}
