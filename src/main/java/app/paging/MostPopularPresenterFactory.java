package app.paging;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;
import du.c_2;
import app.home.SettingsGate;
import pass.service.PassService;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a MostPopularPagingStrategy from four held c_2 values. Each get() call constructs a new
 * strategy, and this class keeps no instance of its own.
 */
@e_2
@w_2
@x_2
public final class MostPopularPresenterFactory implements h_2<MostPopularPagingStrategy> {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<PassService> mostPopularRepositoryProvider;

    private final c_2<SettingsGate> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    public MostPopularPresenterFactory(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<PassService> mostPopularRepositoryProvider,
        c_2<SettingsGate> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.mostPopularRepositoryProvider = mostPopularRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MostPopularPresenterFactory create(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<PassService> mostPopularRepositoryProvider,
        c_2<SettingsGate> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        return new MostPopularPresenterFactory(subscriptionProvider, mostPopularRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * Arguments go to the strategy constructor in this exact order. The PassService fills the
     * repository slot and the SettingsGate fills the policy slot.
     */
    public static MostPopularPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                        PassService mostPopularRepository,
                                                        SettingsGate contentPolicy,
                                                        ActionSink navigator) {
        return new MostPopularPagingStrategy(subscriptionProvider, mostPopularRepository, contentPolicy, navigator);
    }

    @Override
    public MostPopularPagingStrategy get() {
        // Every call runs get() on all four fields, in constructor order, before building the
        // strategy.
        return newInstance(subscriptionProvider.get(), mostPopularRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
