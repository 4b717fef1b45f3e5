/*
 * Adapts ArtistScreenFactory to the ArtistShowsByYearPagingStrategyFactory interface, forwarding
 * create to createScreen with the three caller values in the same order.
 */
package app.paging;

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ArtistScreenFactoryDelegate implements ArtistShowsByYearPagingStrategyFactory {
    /**
     * The only field; the adapter adds no state, so every strategy comes from this factory.
     */
    private final ArtistScreenFactory delegate;

    ArtistScreenFactoryDelegate(ArtistScreenFactory delegateFactory) {
        this.delegate = delegateFactory;
    }

    /**
     * Each call wraps a newly built delegate with InstanceFactory.a. Separate calls never share a delegate.
     */
    public static javax.inject.Provider<ArtistShowsByYearPagingStrategyFactory> provider(
        ArtistScreenFactory delegateFactory) {
        return InstanceFactory.create(new ArtistScreenFactoryDelegate(delegateFactory));
    }

    /**
     * Matches provider line for line; only the declared return type, dagger.internal.Provider,
     * differs.
     */
    public static dagger.internal.Provider<ArtistShowsByYearPagingStrategyFactory> lazy(
        ArtistScreenFactory delegateFactory) {
        return InstanceFactory.create(new ArtistScreenFactoryDelegate(delegateFactory));
    }

    /**
     * The order artistId, year, previousScreen must match createScreen; both leading parameters
     * are String, so a swap would compile silently.
     */
    @Override
    public ArtistShowsByYearPagingStrategy create(String artistId, String year,
                                                  ShowOpenedFrom previousScreen) {
        return delegate.createScreen(artistId, year, previousScreen);
    }
}
