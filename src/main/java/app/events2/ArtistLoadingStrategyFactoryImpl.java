/*
 * Adapts ArtistLoadingStrategyFactoryProvider to the ArtistUpcomingStrategyFactory interface so
 * callers can build an artist strategy from an artist id and a flag at run time. Each
 * createArtistUpcoming call forwards both values to the delegate, which pulls its dependencies
 * from providers. Both static methods wrap a single instance in an InstanceFactory, so every get()
 * on the returned provider yields that same adapter.
 */
package app.events2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;


@DaggerGenerated
public final class ArtistLoadingStrategyFactoryImpl implements ArtistUpcomingStrategyFactory {
    private final ArtistLoadingStrategyFactoryProvider delegateFactory;

    ArtistLoadingStrategyFactoryImpl(ArtistLoadingStrategyFactoryProvider delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ArtistUpcomingEventsLoadingStrategy createArtistUpcoming(String artistId,
            boolean isFromArtistPage) {
        // The delegate calls a constructor each time, so two calls with the same artistId return
        // separate strategy objects.
        return delegateFactory.get(artistId, isFromArtistPage);
    }

    public static javax.inject.Provider<ArtistUpcomingStrategyFactory> create(
            ArtistLoadingStrategyFactoryProvider delegateFactory) {
        return InstanceFactory.create(new ArtistLoadingStrategyFactoryImpl(delegateFactory));
    }

    /**
     * Same result as create, typed as dagger.internal.Provider rather than javax.inject.Provider.
     */
    public static dagger.internal.Provider<ArtistUpcomingStrategyFactory> createFactoryProvider(
            ArtistLoadingStrategyFactoryProvider delegateFactory) {
        return InstanceFactory.create(new ArtistLoadingStrategyFactoryImpl(delegateFactory));
    }
}
