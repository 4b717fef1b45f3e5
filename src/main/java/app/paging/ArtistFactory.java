/*
 * Builds an ArtistVideosPagingStrategy for one artist per call. createScreen reads each Provider
 * field and hands those values plus the artist id to the static newInstance, which calls the
 * strategy constructor directly. ArtistFactoryDelegate wraps an instance to serve the
 * ArtistVideosPagingStrategyFactory interface.
 */
package app.paging;

import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Has no no-argument get() because every strategy needs an artist id supplied at call time. The
 * other four dependencies come from held Provider values.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArtistFactory {
    /**
     * Providers are stored unresolved; get() runs only inside createScreen, once per provider per
     * call.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<ContainerApi> catalogRepositoryProvider;

    private final Provider<Sony360Gate> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    public ArtistFactory(Provider<SubscriptionProvider> subscriptionProvider,
                         Provider<ContainerApi> catalogRepositoryProvider,
                         Provider<Sony360Gate> contentPolicyProvider,
                         Provider<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Equivalent to the constructor, taking the four providers in the same order as the fields.
     */
    public static ArtistFactory create(Provider<SubscriptionProvider> subscriptionProvider,
                                       Provider<ContainerApi> catalogRepositoryProvider,
                                       Provider<Sony360Gate> contentPolicyProvider,
                                       Provider<ActionSink> navigatorProvider) {
        return new ArtistFactory(subscriptionProvider, catalogRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * Passes each argument straight through in order, so this parameter list must stay in step
     * with the ArtistVideosPagingStrategy constructor; callers may use it with values they have
     * already resolved.
     */
    public static ArtistVideosPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                         ContainerApi catalogRepository,
                                                         Sony360Gate contentPolicy,
                                                         ActionSink navigator, String artistId) {
        return new ArtistVideosPagingStrategy(subscriptionProvider, catalogRepository, contentPolicy, navigator, artistId);
    }

    /**
     * Resolves subscription, catalog, policy and navigator in that order, then appends artistId;
     * the id is not checked for null or empty here.
     */
    public ArtistVideosPagingStrategy createScreen(String artistId) {
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), artistId);
    }
}
