/*
 * Builds an ArtistShowsByYearPagingStrategy for one artist, year and opening screen per call.
 * createScreen resolves the four Provider fields, then passes them with the caller's three values
 * to the static newInstance, which invokes the strategy constructor with all seven in order.
 * ArtistScreenFactoryDelegate wraps an instance to serve the
 * ArtistShowsByYearPagingStrategyFactory interface.
 */
package app.paging;

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom;
import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Unlike the factories that implement Factory, this one has no no-argument get(). The artist id, year
 * and opening screen are known only when a screen is created, so callers pass them to
 * createScreen.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArtistScreenFactory {
    /**
     * Stored unresolved; each provider is asked for a value only when createScreen runs.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<ContainerApi> catalogRepositoryProvider;

    private final Provider<Sony360Gate> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    public ArtistScreenFactory(Provider<SubscriptionProvider> subscriptionProvider,
                               Provider<ContainerApi> catalogRepositoryProvider,
                               Provider<Sony360Gate> contentPolicyProvider,
                               Provider<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Equivalent to the constructor, with the providers in field order.
     */
    public static ArtistScreenFactory create(Provider<SubscriptionProvider> subscriptionProvider,
                                             Provider<ContainerApi> catalogRepositoryProvider,
                                             Provider<Sony360Gate> contentPolicyProvider,
                                             Provider<ActionSink> navigatorProvider) {
        return new ArtistScreenFactory(subscriptionProvider, catalogRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * Seven positional arguments reach the constructor unchanged; artistId and year are both
     * String, so swapping them still compiles, and edits to either parameter list must keep the
     * two in step.
     */
    public static ArtistShowsByYearPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                              ContainerApi catalogRepository,
                                                              Sony360Gate contentPolicy,
                                                              ActionSink navigator, String artistId,
                                                              String year,
                                                              ShowOpenedFrom previousScreen) {
        return new ArtistShowsByYearPagingStrategy(subscriptionProvider, catalogRepository, contentPolicy, navigator, artistId, year, previousScreen);
    }

    /**
     * Resolves the providers in field order, then appends artistId, year and previousScreen; none
     * of the three is checked here, so null or empty values pass straight through.
     */
    public ArtistShowsByYearPagingStrategy createScreen(String artistId, String year,
                                                        ShowOpenedFrom previousScreen) {
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), artistId, year, previousScreen);
    }
}
