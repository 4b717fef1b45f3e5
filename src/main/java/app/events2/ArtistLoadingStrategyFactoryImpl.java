package app.events2;

import as.e_2;
import as.l_2;
import as.t_2;

import du.c_2;

@e_2
public final class ArtistLoadingStrategyFactoryImpl implements ArtistUpcomingStrategyFactory {
    private final ArtistLoadingStrategyFactoryProvider delegateFactory;

    ArtistLoadingStrategyFactoryImpl(ArtistLoadingStrategyFactoryProvider delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ArtistUpcomingEventsLoadingStrategy createArtistUpcoming(String artistId,
            boolean isFromArtistPage) {
        return delegateFactory.get(artistId, isFromArtistPage);
    }

    /**
     * Both builders wrap one Impl around the given delegate. They differ only in the declared
     * return type.
     */
    public static c_2<ArtistUpcomingStrategyFactory> create(
            ArtistLoadingStrategyFactoryProvider delegateFactory) {
        return l_2.a(new ArtistLoadingStrategyFactoryImpl(delegateFactory));
    }

    public static t_2<ArtistUpcomingStrategyFactory> createFactoryProvider(
            ArtistLoadingStrategyFactoryProvider delegateFactory) {
        return l_2.a(new ArtistLoadingStrategyFactoryImpl(delegateFactory));
    }
}
