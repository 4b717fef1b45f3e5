/*
 * Creates EventsViewModel instances that combine four injected dependencies with a screen type and
 * an artist id given at call time. get resolves each provider afresh and passes the results, plus
 * the two arguments, to newInstance, which calls the view model's constructor. create only wraps
 * the providers.
 */
package app.events;

import app.billing2.BillingManager;
import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.events2.EventsLoadingStrategyFactory;

import subscription.SubscriptionProvider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EventsPresenterFactory {
  /**
   * Providers are kept unresolved, so each get call, not construction, obtains the dependencies.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public EventsPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.eventsLoadingStrategyChooserProvider = eventsLoadingStrategyChooserProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Get a new instance
   */
  public EventsViewModel get(EventsFragment.ScreenType eventsScreenType, String artistId) {
    // Providers are read in constructor order, then the screen type and artist id are appended
    // unchanged. Neither argument is checked here, so a null artist id reaches the view model as
    // is.
    return newInstance(connectivityMonitorProvider.get(), billingManagerProvider.get(), eventsLoadingStrategyChooserProvider.get(), subscriptionProvider.get(), eventsScreenType, artistId);
  }

  public static EventsPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new EventsPresenterFactory(connectivityMonitorProvider, billingManagerProvider, eventsLoadingStrategyChooserProvider, subscriptionProvider);
  }

  /**
   * Static, so a caller holding already-resolved dependencies can build a view model without
   * providers.
   */
  public static EventsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      BillingManager billingManager, EventsLoadingStrategyFactory eventsLoadingStrategyChooser,
      SubscriptionProvider subscriptionProvider, EventsFragment.ScreenType eventsScreenType,
      String artistId) {
    return new EventsViewModel(connectivityMonitor, billingManager, eventsLoadingStrategyChooser, subscriptionProvider, eventsScreenType, artistId);
  }
}
