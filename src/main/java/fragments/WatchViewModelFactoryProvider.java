/*
 * A Dagger factory that builds a new Sony360ViewModelFactory on each get() call. It holds six
 * providers: a ContainerApi, a ConnectivityMonitor, a WatchNavigator, a Pathfinder, an
 * AnalyticsTracker and a FeatureFlags. get() pulls one value from each and hands them to
 * newInstance, which calls the constructor. create is the same as the constructor, and newInstance
 * lets callers build the factory without providers.
 */
package fragments;

import app.analytics4.AnalyticsTracker;

import app.api2.ContainerApi;

import app.browse2.FeatureFlags;

import navigation.Pathfinder;

import app.util4.ConnectivityMonitor;

import app.watch.navigation.WatchNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchViewModelFactoryProvider implements Factory<Sony360ViewModelFactory> {
  /**
   * Some field names differ from the types they provide; each field's declared type decides what
   * it supplies.
   */
  private final Provider<ContainerApi> catalogRepositoryProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<WatchNavigator> watchNavigatorProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<FeatureFlags> watchContentPolicyProvider;

  public WatchViewModelFactoryProvider(Provider<ContainerApi> catalogRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<WatchNavigator> watchNavigatorProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<FeatureFlags> watchContentPolicyProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.watchNavigatorProvider = watchNavigatorProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.watchContentPolicyProvider = watchContentPolicyProvider;
  }

  @Override
  public Sony360ViewModelFactory get() {
    // All six providers are called on every get(), in constructor order, and each call makes a new
    // factory.
    return newInstance(catalogRepositoryProvider.get(), connectivityMonitorProvider.get(), watchNavigatorProvider.get(), pathfinderProvider.get(), analyticsServiceProvider.get(), watchContentPolicyProvider.get());
  }

  public static WatchViewModelFactoryProvider create(
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<WatchNavigator> watchNavigatorProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<FeatureFlags> watchContentPolicyProvider) {
    // The arguments are passed in the same order as the constructor.
    return new WatchViewModelFactoryProvider(catalogRepositoryProvider, connectivityMonitorProvider, watchNavigatorProvider, pathfinderProvider, analyticsServiceProvider, watchContentPolicyProvider);
  }

  public static Sony360ViewModelFactory newInstance(ContainerApi catalogRepository,
      ConnectivityMonitor connectivityMonitor, WatchNavigator watchNavigator, Pathfinder pathfinder,
      AnalyticsTracker analyticsService, FeatureFlags watchContentPolicy) {
    // The argument order here must match the Sony360ViewModelFactory constructor, because the
    // parameters are not all distinct in meaning at a glance.
    return new Sony360ViewModelFactory(catalogRepository, connectivityMonitor, watchNavigator, pathfinder, analyticsService, watchContentPolicy);
  }
}
