/*
 * EventsPresenterModule binds this adapter into the Hilt view-model factory map. Each create call
 * yields a new view model from the wrapped factory.
 */
package app.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts EventsPresenterFactory to EventsViewModel.EventsViewModelFactory. The instance create forwards both
 * arguments unchanged.
 */
@DaggerGenerated
public final class EventsPresenterFactoryImpl implements EventsViewModel.EventsViewModelFactory {
  private final EventsPresenterFactory delegateFactory;

  EventsPresenterFactoryImpl(EventsPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventsViewModel create(EventsFragment.ScreenType eventsScreenType, String artistId) {
    return delegateFactory.get(eventsScreenType, artistId);
  }

  /**
   * Both static methods wrap one adapter in InstanceFactory, so every get on the returned provider
   * yields that same adapter. They differ only in the provider type they return.
   */
  public static Provider<EventsViewModel.EventsViewModelFactory> create(EventsPresenterFactory delegateFactory) {
    return InstanceFactory.create(new EventsPresenterFactoryImpl(delegateFactory));
  }

  public static dagger.internal.Provider<EventsViewModel.EventsViewModelFactory> createFactoryProvider(
      EventsPresenterFactory delegateFactory) {
    return InstanceFactory.create(new EventsPresenterFactoryImpl(delegateFactory));
  }
}
