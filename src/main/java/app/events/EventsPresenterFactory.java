package app.events;

import app.billing2.BillingManager;
import app.util4.ConnectivityMonitor;

import as.e_2;

import du.c_2;

import app.events2.EventsLoadingStrategyFactory;

import subscription.SubscriptionProvider;

@e_2
@as.w_2
@as.x_2
public final class EventsPresenterFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<BillingManager> billingManagerProvider;

  private final c_2<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  public EventsPresenterFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<BillingManager> billingManagerProvider,
      c_2<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider,
      c_2<SubscriptionProvider> subscriptionProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.eventsLoadingStrategyChooserProvider = eventsLoadingStrategyChooserProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Get a new instance
   */
  public EventsViewModel get(EventsFragment.ScreenType eventsScreenType, String artistId) {
    // Every call reads each source once and returns a new EventsViewModel. eventsScreenType and
    // artistId pass through unchecked, null included.
    return newInstance(connectivityMonitorProvider.get(), billingManagerProvider.get(), eventsLoadingStrategyChooserProvider.get(), subscriptionProvider.get(), eventsScreenType, artistId);
  }

  public static EventsPresenterFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<BillingManager> billingManagerProvider,
      c_2<EventsLoadingStrategyFactory> eventsLoadingStrategyChooserProvider,
      c_2<SubscriptionProvider> subscriptionProvider) {
    return new EventsPresenterFactory(connectivityMonitorProvider, billingManagerProvider, eventsLoadingStrategyChooserProvider, subscriptionProvider);
  }

  /**
   * Builds the same view model without the sources, for callers that already hold all four
   * dependencies.
   */
  public static EventsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      BillingManager billingManager, EventsLoadingStrategyFactory eventsLoadingStrategyChooser,
      SubscriptionProvider subscriptionProvider, EventsFragment.ScreenType eventsScreenType,
      String artistId) {
    return new EventsViewModel(connectivityMonitor, billingManager, eventsLoadingStrategyChooser, subscriptionProvider, eventsScreenType, artistId);
  }
}
