/*
 * Adapts ArtistFactory to the ArtistVideosPagingStrategyFactory interface by forwarding create to
 * createScreen.
 */
package app.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ArtistFactoryDelegate implements ArtistVideosPagingStrategyFactory {
    private final ArtistFactory delegate;

    ArtistFactoryDelegate(ArtistFactory delegateFactory) {
        this.delegate = delegateFactory;
    }

    /**
     * Each call wraps a newly built delegate with InstanceFactory.a, so no delegate is shared between calls.
     */
    public static javax.inject.Provider<ArtistVideosPagingStrategyFactory> provider(
        ArtistFactory delegateFactory) {
        return InstanceFactory.create(new ArtistFactoryDelegate(delegateFactory));
    }

    /**
     * Same body as provider; only the declared return type, dagger.internal.Provider, differs.
     */
    public static dagger.internal.Provider<ArtistVideosPagingStrategyFactory> lazy(
        ArtistFactory delegateFactory) {
        return InstanceFactory.create(new ArtistFactoryDelegate(delegateFactory));
    }

    /**
     * Keeps no state, so the result for an id depends only on the wrapped factory and its
     * providers.
     */
    @Override
    public ArtistVideosPagingStrategy create(String artistId) {
        return delegate.createScreen(artistId);
    }
}
