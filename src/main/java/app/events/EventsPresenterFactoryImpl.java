package app.events;

import as.e_2;
import as.l_2;

import du.c_2;

/**
 * Adapts EventsPresenterFactory to EventsViewModel.Factory. The instance create forwards both
 * arguments unchanged.
 */
@e_2
public final class EventsPresenterFactoryImpl implements EventsViewModel.Factory {
  private final EventsPresenterFactory delegateFactory;

  EventsPresenterFactoryImpl(EventsPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventsViewModel create(EventsFragment.ScreenType eventsScreenType, String artistId) {
    return delegateFactory.get(eventsScreenType, artistId);
  }

  /**
   * Both static methods wrap a new adapter the same way; only the declared return type differs.
   */
  public static c_2<EventsViewModel.Factory> create(EventsPresenterFactory delegateFactory) {
    return l_2.a(new EventsPresenterFactoryImpl(delegateFactory));
  }

  public static as.t_2<EventsViewModel.Factory> createFactoryProvider(
      EventsPresenterFactory delegateFactory) {
    return l_2.a(new EventsPresenterFactoryImpl(delegateFactory));
  }
}
