package app.livestream.details;

import android.content.res.Resources;

import app.billing2.BillingManager;
import app.livestream.stash.LoaderStrategyFactory;
import app.playlist.WebcastRepository;
import app.browse2.FeatureFlags;
import app.util4.ConnectivityMonitor;
import du.c_2;
import subscription.SubscriptionProvider;

/**
 * Not a provider: build needs a LivestreamDetailsPreloadData at call time, combined with seven
 * held dependencies.
 */
@as.e_2
@as.w_2
@as.x_2
public final class LivestreamDetailsBuilderFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<Resources> resourcesProvider;

  private final c_2<BillingManager> billingManagerProvider;

  private final c_2<FeatureFlags> contentPolicyProvider;

  private final c_2<WebcastRepository> webcastRepositoryProvider;

  private final c_2<LoaderStrategyFactory> livestreamStrategyProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  public LivestreamDetailsBuilderFactory(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Resources> resourcesProvider,
      c_2<BillingManager> billingManagerProvider,
      c_2<FeatureFlags> contentPolicyProvider,
      c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<LoaderStrategyFactory> livestreamStrategyProvider,
      c_2<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.contentPolicyProvider = contentPolicyProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.livestreamStrategyProvider = livestreamStrategyProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public LivestreamDetailsViewModel build(LivestreamDetailsPreloadData preloadData) {
    // Each call reads every holder again and creates a new ViewModel. preloadData is passed last,
    // after the seven held values.
    return provide(connectivityMonitorProvider.get(), resourcesProvider.get(), billingManagerProvider.get(), contentPolicyProvider.get(), webcastRepositoryProvider.get(), livestreamStrategyProvider.get(), subscriptionProvider.get(), preloadData);
  }

  public static LivestreamDetailsBuilderFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Resources> resourcesProvider, c_2<BillingManager> billingManagerProvider,
      c_2<FeatureFlags> contentPolicyProvider,
      c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<LoaderStrategyFactory> livestreamStrategyProvider,
      c_2<SubscriptionProvider> subscriptionProvider) {
    return new LivestreamDetailsBuilderFactory(connectivityMonitorProvider, resourcesProvider, billingManagerProvider, contentPolicyProvider, webcastRepositoryProvider, livestreamStrategyProvider, subscriptionProvider);
  }

  public static LivestreamDetailsViewModel provide(ConnectivityMonitor connectivityMonitor,
      Resources resources, BillingManager billingManager, FeatureFlags contentPolicy,
      WebcastRepository webcastRepository, LoaderStrategyFactory livestreamStrategy,
      SubscriptionProvider subscriptionProvider, LivestreamDetailsPreloadData preloadData) {
    // Argument order must match the LivestreamDetailsViewModel constructor. The result is returned
    // without an as.s_2.f call.
    return new LivestreamDetailsViewModel(connectivityMonitor, resources, billingManager, contentPolicy, webcastRepository, livestreamStrategy, subscriptionProvider, preloadData);
  }
}
