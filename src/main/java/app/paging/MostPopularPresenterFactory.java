/*
 * Exposes MostPopularPagingStrategy through Dagger's no-argument Factory interface. get() resolves
 * each Provider field and passes the values to the static newInstance, which calls the
 * constructor. Its data source is a PassService and its policy a SettingsGate, ordered
 * subscription, repository, policy, navigator in the fields and every parameter list alike.
 */
package app.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.home.SettingsGate;
import pass.service.PassService;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a MostPopularPagingStrategy from four held Provider values. Each get() call constructs a new
 * strategy, and this class keeps no instance of its own.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MostPopularPresenterFactory implements Factory<MostPopularPagingStrategy> {
    /**
     * Held unresolved; each get() call asks every provider for a value.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    /**
     * Supplies the PassService that the strategy receives in its repository slot.
     */
    private final Provider<PassService> mostPopularRepositoryProvider;

    private final Provider<SettingsGate> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    public MostPopularPresenterFactory(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<PassService> mostPopularRepositoryProvider,
        Provider<SettingsGate> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.mostPopularRepositoryProvider = mostPopularRepositoryProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Equivalent to the constructor, taking the providers in field order.
     */
    public static MostPopularPresenterFactory create(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<PassService> mostPopularRepositoryProvider,
        Provider<SettingsGate> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        return new MostPopularPresenterFactory(subscriptionProvider, mostPopularRepositoryProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * Passes the four values straight to the MostPopularPagingStrategy constructor in order, so
     * this list and that constructor must change together.
     */
    public static MostPopularPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                        PassService mostPopularRepository,
                                                        SettingsGate contentPolicy,
                                                        ActionSink navigator) {
        return new MostPopularPagingStrategy(subscriptionProvider, mostPopularRepository, contentPolicy, navigator);
    }

    /**
     * Resolves the providers in field order, then constructs; no result is kept between calls.
     */
    @Override
    public MostPopularPagingStrategy get() {
        return newInstance(subscriptionProvider.get(), mostPopularRepositoryProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
