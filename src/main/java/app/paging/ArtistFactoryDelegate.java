package app.paging;

import as.e_2;
import as.l_2;
import as.t_2;
import du.c_2;

/**
 * Exposes ArtistFactory through the ArtistVideosPagingStrategyFactory interface, so callers pass
 * only the artist id.
 */
@e_2
public final class ArtistFactoryDelegate implements ArtistVideosPagingStrategyFactory {
    private final ArtistFactory delegate;

    ArtistFactoryDelegate(ArtistFactory delegateFactory) {
        this.delegate = delegateFactory;
    }

    /**
     * Each call wraps a newly built delegate with l_2.a, so no delegate is shared between calls.
     */
    public static c_2<ArtistVideosPagingStrategyFactory> provider(
        ArtistFactory delegateFactory) {
        return l_2.a(new ArtistFactoryDelegate(delegateFactory));
    }

    public static t_2<ArtistVideosPagingStrategyFactory> lazy(
        ArtistFactory delegateFactory) {
        return l_2.a(new ArtistFactoryDelegate(delegateFactory));
    }

    @Override
    public ArtistVideosPagingStrategy create(String artistId) {
        return delegate.createScreen(artistId);
    }
}
