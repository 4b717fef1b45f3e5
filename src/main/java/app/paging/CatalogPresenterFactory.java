package app.paging;

import app.api2.ContainerApi;
import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;
import du.c_2;
import app.home.SettingsGate;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a Sony360PagingStrategy from four held c_2 values. Each get() call constructs a new
 * strategy, and none is cached.
 */
@e_2
@w_2
@x_2
public final class CatalogPresenterFactory implements h_2<Sony360PagingStrategy> {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<ContainerApi> catalogRepositoryProvider;

    private final c_2<ActionSink> navigatorProvider;

    private final c_2<SettingsGate> contentPolicyProvider;

    /**
     * Here the ActionSink comes before the SettingsGate, the reverse of the sibling factories. The
     * constructor, create and newInstance must all keep this same order.
     */
    public CatalogPresenterFactory(c_2<SubscriptionProvider> subscriptionProvider,
                                   c_2<ContainerApi> catalogRepositoryProvider,
                                   c_2<ActionSink> navigatorProvider,
                                   c_2<SettingsGate> contentPolicyProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.contentPolicyProvider = contentPolicyProvider;
    }

    public static CatalogPresenterFactory create(c_2<SubscriptionProvider> subscriptionProvider,
                                                 c_2<ContainerApi> catalogRepositoryProvider,
                                                 c_2<ActionSink> navigatorProvider,
                                                 c_2<SettingsGate> contentPolicyProvider) {
        return new CatalogPresenterFactory(subscriptionProvider, catalogRepositoryProvider, navigatorProvider, contentPolicyProvider);
    }

    public static Sony360PagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                    ContainerApi catalogRepository,
                                                    ActionSink navigator,
                                                    SettingsGate contentPolicy) {
        return new Sony360PagingStrategy(subscriptionProvider, catalogRepository, navigator, contentPolicy);
    }

    @Override
    public Sony360PagingStrategy get() {
        // Runs get() on all four fields on every call, in the order the strategy constructor
        // expects.
        return newInstance(subscriptionProvider.get(), catalogRepositoryProvider.get(), navigatorProvider.get(), contentPolicyProvider.get());
    }
}
