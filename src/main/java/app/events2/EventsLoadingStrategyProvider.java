/*
 * Dagger factory that assembles an EventsLoadingStrategyFactory from three strategy providers and
 * one artist strategy factory. The constructor and create only store the providers, so making this
 * object builds nothing downstream. On get(), the three fixed strategies are handed over as Lazy
 * wrappers, so each is built only when the EventsLoadingStrategyFactory first asks for it and is
 * then reused by that Lazy. The artist factory is resolved at once because it builds per-artist
 * strategies itself on demand.
 */
package app.events2;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventsLoadingStrategyProvider implements Factory<EventsLoadingStrategyFactory> {
    /**
     * Held raw and wrapped on each get() call. DoubleCheck.lazy reuses a provider that is already
     * a Lazy (a scoped one), and otherwise makes a new wrapper, so caching is per
     * EventsLoadingStrategyFactory.
     */
    private final Provider<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider;

    private final Provider<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider;

    private final Provider<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider;

    private final Provider<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider;

    public EventsLoadingStrategyProvider(
            Provider<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider,
            Provider<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider,
            Provider<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider,
            Provider<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider) {
        this.myEventsLoadingStrategyProvider = myEventsLoadingStrategyProvider;
        this.upcomingEventsLoadingStrategyProvider = upcomingEventsLoadingStrategyProvider;
        this.exclusiveEventsLoadingStrategyProvider = exclusiveEventsLoadingStrategyProvider;
        this.artistUpcomingEventsLoadingStrategyFactoryProvider = artistUpcomingEventsLoadingStrategyFactoryProvider;
    }

    /**
     * Stores the four providers only; nothing is resolved until get().
     */
    public static EventsLoadingStrategyProvider create(
            Provider<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider,
            Provider<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider,
            Provider<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider,
            Provider<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider) {
        return new EventsLoadingStrategyProvider(myEventsLoadingStrategyProvider, upcomingEventsLoadingStrategyProvider, exclusiveEventsLoadingStrategyProvider, artistUpcomingEventsLoadingStrategyFactoryProvider);
    }

    /**
     * The first three arguments are dagger.Lazy wrappers, not instances, so no strategy is constructed
     * by this method.
     */
    public static EventsLoadingStrategyFactory newInstance(
            dagger.Lazy<MyEventsLoadingStrategy> myEventsLoadingStrategy,
            dagger.Lazy<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategy,
            dagger.Lazy<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategy,
            ArtistUpcomingStrategyFactory artistUpcomingEventsLoadingStrategyFactory) {
        // Once resolved, each Lazy returns the same strategy instance on every later get().
        return new EventsLoadingStrategyFactory(myEventsLoadingStrategy, upcomingEventsLoadingStrategy, exclusiveEventsLoadingStrategy, artistUpcomingEventsLoadingStrategyFactory);
    }

    @Override
    public EventsLoadingStrategyFactory get() {
        // Only the artist factory is fetched right away. The other three providers go to DoubleCheck.lazy and
        // are not read by get() itself.
        return newInstance(DoubleCheck.lazy(myEventsLoadingStrategyProvider), DoubleCheck.lazy(upcomingEventsLoadingStrategyProvider), DoubleCheck.lazy(exclusiveEventsLoadingStrategyProvider), artistUpcomingEventsLoadingStrategyFactoryProvider.get());
    }
}
