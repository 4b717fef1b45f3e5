package app.events2;

import as.e_2;
import as.g_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

@e_2
@w_2
@x_2
public final class EventsLoadingStrategyProvider implements h_2<EventsLoadingStrategyFactory> {
    private final c_2<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider;

    private final c_2<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider;

    private final c_2<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider;

    private final c_2<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider;

    public EventsLoadingStrategyProvider(
            c_2<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider,
            c_2<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider,
            c_2<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider,
            c_2<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider) {
        this.myEventsLoadingStrategyProvider = myEventsLoadingStrategyProvider;
        this.upcomingEventsLoadingStrategyProvider = upcomingEventsLoadingStrategyProvider;
        this.exclusiveEventsLoadingStrategyProvider = exclusiveEventsLoadingStrategyProvider;
        this.artistUpcomingEventsLoadingStrategyFactoryProvider = artistUpcomingEventsLoadingStrategyFactoryProvider;
    }

    public static EventsLoadingStrategyProvider create(
            c_2<MyEventsLoadingStrategy> myEventsLoadingStrategyProvider,
            c_2<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategyProvider,
            c_2<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategyProvider,
            c_2<ArtistUpcomingStrategyFactory> artistUpcomingEventsLoadingStrategyFactoryProvider) {
        return new EventsLoadingStrategyProvider(myEventsLoadingStrategyProvider, upcomingEventsLoadingStrategyProvider, exclusiveEventsLoadingStrategyProvider, artistUpcomingEventsLoadingStrategyFactoryProvider);
    }

    /**
     * The first three arguments are tq.e_2 wrappers, not instances, so no strategy is constructed
     * by this method.
     */
    public static EventsLoadingStrategyFactory newInstance(
            tq.e_2<MyEventsLoadingStrategy> myEventsLoadingStrategy,
            tq.e_2<UpcomingEventsLoadingStrategy> upcomingEventsLoadingStrategy,
            tq.e_2<ExclusiveEventsLoadingStrategy> exclusiveEventsLoadingStrategy,
            ArtistUpcomingStrategyFactory artistUpcomingEventsLoadingStrategyFactory) {
        return new EventsLoadingStrategyFactory(myEventsLoadingStrategy, upcomingEventsLoadingStrategy, exclusiveEventsLoadingStrategy, artistUpcomingEventsLoadingStrategyFactory);
    }

    @Override
    public EventsLoadingStrategyFactory get() {
        // Only the artist factory is fetched right away. The other three providers go to g_2.b and
        // are not read by get() itself.
        return newInstance(g_2.b(myEventsLoadingStrategyProvider), g_2.b(upcomingEventsLoadingStrategyProvider), g_2.b(exclusiveEventsLoadingStrategyProvider), artistUpcomingEventsLoadingStrategyFactoryProvider.get());
    }
}
