/*
 * Exposes RecentlyAddedPagingStrategy through Dagger's no-argument Factory interface. get()
 * resolves the four Provider fields and passes their values to the static newInstance, which calls
 * the constructor in the same order. It takes the same four dependency types as
 * RecentReleasesAnalyticsPresenterFactory, without the AnalyticsTracker.
 */
package app.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import library.PlayerFacade;
import my.RecentReleasesService;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a RecentlyAddedPagingStrategy from four held Provider values. Each get() call constructs a new
 * strategy; this class stores none.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentReleasesPresenterFactory implements Factory<RecentlyAddedPagingStrategy> {
    /**
     * Held unresolved; get() reads each one once per call.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<RecentReleasesService> recentReleasesServiceProvider;

    /**
     * Provider of the PlayerFacade that fills the third constructor slot.
     */
    private final Provider<PlayerFacade> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    public RecentReleasesPresenterFactory(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<RecentReleasesService> recentReleasesServiceProvider,
        Provider<PlayerFacade> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.recentReleasesServiceProvider = recentReleasesServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Equivalent to the constructor, taking the providers in field order.
     */
    public static RecentReleasesPresenterFactory create(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<RecentReleasesService> recentReleasesServiceProvider,
        Provider<PlayerFacade> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider) {
        return new RecentReleasesPresenterFactory(subscriptionProvider, recentReleasesServiceProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * Passes subscription, service, player facade and navigator straight through, so this order
     * must match the RecentlyAddedPagingStrategy constructor.
     */
    public static RecentlyAddedPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                          RecentReleasesService recentReleasesService,
                                                          PlayerFacade contentPolicy,
                                                          ActionSink navigator) {
        return new RecentlyAddedPagingStrategy(subscriptionProvider, recentReleasesService, contentPolicy, navigator);
    }

    /**
     * Resolves the providers in field order and builds with them; how the values are scoped is up
     * to the providers.
     */
    @Override
    public RecentlyAddedPagingStrategy get() {
        return newInstance(subscriptionProvider.get(), recentReleasesServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
