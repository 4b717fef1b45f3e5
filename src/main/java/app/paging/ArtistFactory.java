package app.paging;

import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import as.e_2;
import as.w_2;
import as.x_2;
import du.c_2;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Has no no-argument get() because every strategy needs an artist id supplied at call time. The
 * other four dependencies come from held c_2 values.
 */
@e_2
@w_2
@x_2
public final class ArtistFactory {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<ContainerApi> catalogRepositoryProvider;

    private final c_2<Sony360Gate> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    public ArtistFactory(c_2<SubscriptionProvider> subscriptionProvider,
                         c_2<ContainerApi> catalogRepositoryProvider,
                         c_2<Sony360Gate> contentPolicyProvider,
                         c_2<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ArtistFactory create(c_2<SubscriptionProvider> subscriptionProvider,
                                       c_2<ContainerApi> catalogRepositoryProvider,
                                       c_2<Sony360Gate> contentPolicyProvider,
                                       c_2<ActionSink> navigatorProvider) {
        return new ArtistFactory(subscriptionProvider, catalogRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * The four dependencies come first and artistId last, in the same order as the
     * ArtistVideosPagingStrategy constructor.
     */
    public static ArtistVideosPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                         ContainerApi catalogRepository,
                                                         Sony360Gate contentPolicy,
                                                         ActionSink navigator, String artistId) {
        return new ArtistVideosPagingStrategy(subscriptionProvider, catalogRepository, contentPolicy, navigator, artistId);
    }

    public ArtistVideosPagingStrategy createScreen(String artistId) {
        // Runs get() on all four fields for every screen. artistId is passed through unchecked.
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), artistId);
    }
}
