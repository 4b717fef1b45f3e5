/*
 * Builds PurchasedViewModel instances for Dagger. The component passes four providers to create.
 * Each get call takes one value from each provider in constructor-parameter order and passes them
 * to newInstance, which calls the view-model constructor. newInstance can also be called directly
 * with ready values, bypassing the providers.
 */
package app.hilt.viewmodel;

import app.analytics4.AnalyticsTracker;
import app.data.factory.CommonDataSource;
import app.data.factory.SinglePlaybackDataSource;
import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaybackPresenterFactory implements Factory<PurchasedViewModel> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<SinglePlaybackDataSource> singlePlaybackDataSourceProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public PlaybackPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<SinglePlaybackDataSource> singlePlaybackDataSourceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.singlePlaybackDataSourceProvider = singlePlaybackDataSourceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PurchasedViewModel get() {
    // Providers are queried on every call, not at construction, so a provider that yields new
    // objects gives each view model its own. A provider that throws stops this view model from
    // being created.
    return newInstance(connectivityMonitorProvider.get(), commonDataSourceProvider.get(), singlePlaybackDataSourceProvider.get(), analyticsServiceProvider.get());
  }

  public static PlaybackPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<SinglePlaybackDataSource> singlePlaybackDataSourceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new PlaybackPresenterFactory(connectivityMonitorProvider, commonDataSourceProvider, singlePlaybackDataSourceProvider, analyticsServiceProvider);
  }

  public static PurchasedViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      CommonDataSource commonDataSource, SinglePlaybackDataSource singlePlaybackDataSource,
      AnalyticsTracker analyticsService) {
    // If PurchasedViewModel's constructor parameters change, the same change is needed here, in
    // the four provider fields, in get and in create.
    return new PurchasedViewModel(connectivityMonitor, commonDataSource, singlePlaybackDataSource, analyticsService);
  }
}
