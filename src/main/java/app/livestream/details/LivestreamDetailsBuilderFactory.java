/*
 * Creates LivestreamDetailsViewModel instances that need both injected services and a
 * caller-supplied LivestreamDetailsPreloadData. Seven Providers are stored at construction. build
 * reads each one once per call and passes the values, together with the preload data, to the
 * static provide, which calls the view model constructor. DelegatingBuilderFactory wraps this
 * class so it can be handed out as LivestreamDetailsViewModel.Factory, whose create forwards
 * straight to build. Unlike the Factory classes here, this class does not implement
 * dagger.internal.Factory and has no no-argument get.
 */
package app.livestream.details;

import android.content.res.Resources;

import app.billing2.BillingManager;
import app.livestream.stash.LoaderStrategyFactory;
import app.playlist.WebcastRepository;
import app.browse2.FeatureFlags;
import app.util4.ConnectivityMonitor;
import javax.inject.Provider;
import subscription.SubscriptionProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class LivestreamDetailsBuilderFactory {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<FeatureFlags> contentPolicyProvider;

  private final Provider<WebcastRepository> webcastRepositoryProvider;

  private final Provider<LoaderStrategyFactory> livestreamStrategyProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * The seven Providers are positional and of distinct types, so swapping two of them does not
   * compile.
   */
  public LivestreamDetailsBuilderFactory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Resources> resourcesProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FeatureFlags> contentPolicyProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<LoaderStrategyFactory> livestreamStrategyProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.contentPolicyProvider = contentPolicyProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.livestreamStrategyProvider = livestreamStrategyProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Every call builds a new view model and reads all seven Providers again. Two calls with the
   * same preload data therefore give two distinct objects, and a null preloadData is passed on
   * unchecked.
   */
  public LivestreamDetailsViewModel build(LivestreamDetailsPreloadData preloadData) {
    return provide(connectivityMonitorProvider.get(), resourcesProvider.get(), billingManagerProvider.get(), contentPolicyProvider.get(), webcastRepositoryProvider.get(), livestreamStrategyProvider.get(), subscriptionProvider.get(), preloadData);
  }

  public static LivestreamDetailsBuilderFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Resources> resourcesProvider, Provider<BillingManager> billingManagerProvider,
      Provider<FeatureFlags> contentPolicyProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<LoaderStrategyFactory> livestreamStrategyProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    // Equivalent to the constructor; no Provider is read until build is called.
    return new LivestreamDetailsBuilderFactory(connectivityMonitorProvider, resourcesProvider, billingManagerProvider, contentPolicyProvider, webcastRepositoryProvider, livestreamStrategyProvider, subscriptionProvider);
  }

  public static LivestreamDetailsViewModel provide(ConnectivityMonitor connectivityMonitor,
      Resources resources, BillingManager billingManager, FeatureFlags contentPolicy,
      WebcastRepository webcastRepository, LoaderStrategyFactory livestreamStrategy,
      SubscriptionProvider subscriptionProvider, LivestreamDetailsPreloadData preloadData) {
    // Argument order must match the LivestreamDetailsViewModel constructor. The result is returned
    // without a dagger.internal.Preconditions.checkNotNullFromProvides call.
    return new LivestreamDetailsViewModel(connectivityMonitor, resources, billingManager, contentPolicy, webcastRepository, livestreamStrategy, subscriptionProvider, preloadData);
  }
}
