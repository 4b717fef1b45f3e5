package app.paging;

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom;
import as.e_2;
import as.l_2;
import as.t_2;
import du.c_2;

/**
 * Exposes ArtistScreenFactory through the ArtistShowsByYearPagingStrategyFactory interface.
 * Callers supply only the per-screen values.
 */
@e_2
public final class ArtistScreenFactoryDelegate implements ArtistShowsByYearPagingStrategyFactory {
    private final ArtistScreenFactory delegate;

    ArtistScreenFactoryDelegate(ArtistScreenFactory delegateFactory) {
        this.delegate = delegateFactory;
    }

    /**
     * Each call wraps a newly built delegate with l_2.a. Separate calls never share a delegate.
     */
    public static c_2<ArtistShowsByYearPagingStrategyFactory> provider(
        ArtistScreenFactory delegateFactory) {
        return l_2.a(new ArtistScreenFactoryDelegate(delegateFactory));
    }

    public static t_2<ArtistShowsByYearPagingStrategyFactory> lazy(
        ArtistScreenFactory delegateFactory) {
        return l_2.a(new ArtistScreenFactoryDelegate(delegateFactory));
    }

    @Override
    public ArtistShowsByYearPagingStrategy create(String artistId, String year,
                                                  ShowOpenedFrom previousScreen) {
        // Passes all three arguments through unchanged and unchecked.
        return delegate.createScreen(artistId, year, previousScreen);
    }
}
