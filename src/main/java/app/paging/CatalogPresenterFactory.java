/*
 * Exposes Sony360PagingStrategy through Dagger's no-argument Factory interface. get() resolves
 * every Provider field and passes the values to the static newInstance, which calls the strategy
 * constructor. Unlike the artist factories, its policy dependency is a SettingsGate and the
 * navigator comes before it, in the fields and in every parameter list.
 */
package app.paging;

import app.api2.ContainerApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.home.SettingsGate;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a Sony360PagingStrategy from four held Provider values. Each get() call constructs a new
 * strategy, and none is cached.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogPresenterFactory implements Factory<Sony360PagingStrategy> {
    /**
     * Providers stay unresolved until get(), so each strategy receives whatever the providers
     * return at that moment.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<ContainerApi> catalogRepositoryProvider;

    private final Provider<ActionSink> navigatorProvider;

    private final Provider<SettingsGate> contentPolicyProvider;

    public CatalogPresenterFactory(Provider<SubscriptionProvider> subscriptionProvider,
                                   Provider<ContainerApi> catalogRepositoryProvider,
                                   Provider<ActionSink> navigatorProvider,
                                   Provider<SettingsGate> contentPolicyProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.contentPolicyProvider = contentPolicyProvider;
    }

    /**
     * Equivalent to the constructor; takes the providers in the same order as the fields.
     */
    public static CatalogPresenterFactory create(Provider<SubscriptionProvider> subscriptionProvider,
                                                 Provider<ContainerApi> catalogRepositoryProvider,
                                                 Provider<ActionSink> navigatorProvider,
                                                 Provider<SettingsGate> contentPolicyProvider) {
        return new CatalogPresenterFactory(subscriptionProvider, catalogRepositoryProvider, navigatorProvider, contentPolicyProvider);
    }

    /**
     * Order is subscription, repository, navigator, policy, matching the Sony360PagingStrategy
     * constructor; code copied from sibling factories, which put the navigator last, needs
     * reordering.
     */
    public static Sony360PagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                    ContainerApi catalogRepository,
                                                    ActionSink navigator,
                                                    SettingsGate contentPolicy) {
        return new Sony360PagingStrategy(subscriptionProvider, catalogRepository, navigator, contentPolicy);
    }

    /**
     * Resolves the four providers in field order on every call before constructing.
     */
    @Override
    public Sony360PagingStrategy get() {
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), navigatorProvider.get(), contentPolicyProvider.get());
    }
}
