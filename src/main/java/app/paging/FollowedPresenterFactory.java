/*
 * Exposes NewFromFavoritesPagingStrategy through Dagger's no-argument Factory interface. get()
 * resolves each Provider field and hands the values to the static newInstance, which calls the
 * constructor. Content comes from a BriteNiaService rather than ContainerApi, and the policy slot
 * takes a Sony360Gate, as in the artist factories, ordered before the navigator.
 */
package app.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.britenia.api.BriteNiaService;
import javax.inject.Provider;
import app.artist.Sony360Gate;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a NewFromFavoritesPagingStrategy from four held Provider values. Each get() call constructs a
 * new strategy; none is kept here.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FollowedPresenterFactory implements Factory<NewFromFavoritesPagingStrategy> {
    /**
     * Providers are held unresolved; get() reads each one once per call.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    /**
     * Source of the followed content; it takes the place of the ContainerApi used by the catalog
     * and artist factories.
     */
    private final Provider<BriteNiaService> followedServiceProvider;

    private final Provider<Sony360Gate> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    public FollowedPresenterFactory(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<BriteNiaService> followedServiceProvider,
        Provider<Sony360Gate> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.followedServiceProvider = followedServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Equivalent to the constructor, with the providers in field order: subscription, service,
     * policy, navigator.
     */
    public static FollowedPresenterFactory create(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<BriteNiaService> followedServiceProvider,
        Provider<Sony360Gate> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        return new FollowedPresenterFactory(subscriptionProvider, followedServiceProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * The argument order must match the NewFromFavoritesPagingStrategy constructor. Here the
     * Sony360Gate is the value passed in the policy slot.
     */
    public static NewFromFavoritesPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                             BriteNiaService followedService,
                                                             Sony360Gate contentPolicy,
                                                             ActionSink navigator) {
        return new NewFromFavoritesPagingStrategy(subscriptionProvider, followedService, contentPolicy, navigator);
    }

    /**
     * Resolves all four providers in field order on every call; whether their values are shared
     * across strategies depends on the providers' own scoping.
     */
    @Override
    public NewFromFavoritesPagingStrategy get() {
        return newInstance(subscriptionProvider.get(), followedServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
