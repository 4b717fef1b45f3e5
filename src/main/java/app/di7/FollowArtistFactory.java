/*
 * Supplies the singleton-scoped FollowArtistRepository through
 * ServiceModule.provideFollowArtistRepository. It combines a LivestreamService, an
 * AnalyticsTracker and a ConnectivityMonitor. The constructor and create store the three
 * providers, get() resolves them in order, and the static provideFollowArtistRepository passes the
 * values to the module and rejects a null result.
 */
package app.di7;

import app.analytics4.AnalyticsTracker;
import livestream.api.LivestreamService;
import app.util4.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import followartist.FollowArtistRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FollowArtistFactory implements Factory<FollowArtistRepository> {
  /**
   * LivestreamService instance, which the module receives as its followArtistService argument.
   */
  private final Provider<LivestreamService> followArtistServiceProvider;

  /**
   * AnalyticsTracker instance, which the module receives as its analyticsService argument.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  /**
   * ConnectivityMonitor instance, passed as the third module argument.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public FollowArtistFactory(Provider<LivestreamService> followArtistServiceProvider,
                             Provider<AnalyticsTracker> analyticsServiceProvider,
                             Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.followArtistServiceProvider = followArtistServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public FollowArtistRepository get() {
    // The three providers are resolved left to right on each call. Nothing is kept between calls,
    // so each call reaches the module again.
    return provideFollowArtistRepository(followArtistServiceProvider.get(), analyticsServiceProvider.get(), connectivityMonitorProvider.get());
  }

  /**
   * The three provider types differ, so a swapped argument order fails to compile instead of
   * miswiring.
   */
  public static FollowArtistFactory create(Provider<LivestreamService> followArtistServiceProvider,
                                           Provider<AnalyticsTracker> analyticsServiceProvider,
                                           Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new FollowArtistFactory(followArtistServiceProvider, analyticsServiceProvider, connectivityMonitorProvider);
  }

  public static FollowArtistRepository provideFollowArtistRepository(
      LivestreamService followArtistService, AnalyticsTracker analyticsService,
      ConnectivityMonitor connectivityMonitor) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFollowArtistRepository(followArtistService, analyticsService, connectivityMonitor));
  }
}
