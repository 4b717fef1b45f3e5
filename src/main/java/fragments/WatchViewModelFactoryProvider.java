package fragments;

import app.analytics4.AnalyticsTracker;

import app.api2.ContainerApi;

import app.browse2.FeatureFlags;

import app.pathfinder.Pathfinder;

import app.util4.ConnectivityMonitor;

import app.watch.navigation.WatchNavigator;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

/**
 * Each get() resolves all six providers and constructs a fresh Sony360ViewModelFactory. Nothing is
 * cached here, so any reuse depends on how the provider is scoped.
 */
@e_2
@w_2
@x_2
public final class WatchViewModelFactoryProvider implements h_2<Sony360ViewModelFactory> {
  private final c_2<ContainerApi> catalogRepositoryProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<WatchNavigator> watchNavigatorProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  /**
   * The field names do not match their types: this one supplies FeatureFlags, and
   * catalogRepositoryProvider supplies ContainerApi.
   */
  private final c_2<FeatureFlags> watchContentPolicyProvider;

  public WatchViewModelFactoryProvider(c_2<ContainerApi> catalogRepositoryProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<WatchNavigator> watchNavigatorProvider, c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<FeatureFlags> watchContentPolicyProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.watchNavigatorProvider = watchNavigatorProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.watchContentPolicyProvider = watchContentPolicyProvider;
  }

  @Override
  public Sony360ViewModelFactory get() {
    // Providers are read in the same order as the newInstance parameters. A swapped argument of
    // matching type would still compile.
    return newInstance(catalogRepositoryProvider.get(), connectivityMonitorProvider.get(), watchNavigatorProvider.get(), pathfinderProvider.get(), analyticsServiceProvider.get(), watchContentPolicyProvider.get());
  }

  public static WatchViewModelFactoryProvider create(
      c_2<ContainerApi> catalogRepositoryProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<WatchNavigator> watchNavigatorProvider, c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<FeatureFlags> watchContentPolicyProvider) {
    return new WatchViewModelFactoryProvider(catalogRepositoryProvider, connectivityMonitorProvider, watchNavigatorProvider, pathfinderProvider, analyticsServiceProvider, watchContentPolicyProvider);
  }

  /**
   * Arguments are passed positionally to the Sony360ViewModelFactory constructor, so this order
   * must match that constructor's parameter order.
   */
  public static Sony360ViewModelFactory newInstance(ContainerApi catalogRepository,
      ConnectivityMonitor connectivityMonitor, WatchNavigator watchNavigator, Pathfinder pathfinder,
      AnalyticsTracker analyticsService, FeatureFlags watchContentPolicy) {
    return new Sony360ViewModelFactory(catalogRepository, connectivityMonitor, watchNavigator, pathfinder, analyticsService, watchContentPolicy);
  }
}
