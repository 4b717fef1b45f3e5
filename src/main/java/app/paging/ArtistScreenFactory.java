package app.paging;

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom;
import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import as.e_2;
import as.w_2;
import as.x_2;
import du.c_2;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Unlike the factories that implement h_2, this one has no no-argument get(). The artist id, year
 * and opening screen are known only when a screen is created, so callers pass them to
 * createScreen.
 */
@e_2
@w_2
@x_2
public final class ArtistScreenFactory {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<ContainerApi> catalogRepositoryProvider;

    private final c_2<Sony360Gate> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    public ArtistScreenFactory(c_2<SubscriptionProvider> subscriptionProvider,
                               c_2<ContainerApi> catalogRepositoryProvider,
                               c_2<Sony360Gate> contentPolicyProvider,
                               c_2<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ArtistScreenFactory create(c_2<SubscriptionProvider> subscriptionProvider,
                                             c_2<ContainerApi> catalogRepositoryProvider,
                                             c_2<Sony360Gate> contentPolicyProvider,
                                             c_2<ActionSink> navigatorProvider) {
        return new ArtistScreenFactory(subscriptionProvider, catalogRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * The four dependencies come first, then the three per-screen values. This order must stay in
     * step with the ArtistShowsByYearPagingStrategy constructor.
     */
    public static ArtistShowsByYearPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                              ContainerApi catalogRepository,
                                                              Sony360Gate contentPolicy,
                                                              ActionSink navigator, String artistId,
                                                              String year,
                                                              ShowOpenedFrom previousScreen) {
        return new ArtistShowsByYearPagingStrategy(subscriptionProvider, catalogRepository, contentPolicy, navigator, artistId, year, previousScreen);
    }

    public ArtistShowsByYearPagingStrategy createScreen(String artistId, String year,
                                                        ShowOpenedFrom previousScreen) {
        // Runs get() on all four fields on every call. artistId, year and previousScreen reach the
        // strategy as given, including null or empty values.
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), artistId, year, previousScreen);
    }
}
