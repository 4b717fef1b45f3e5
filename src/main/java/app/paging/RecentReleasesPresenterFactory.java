package app.paging;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;
import du.c_2;
import library.PlayerFacade;
import my.RecentReleasesService;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a RecentlyAddedPagingStrategy from four held c_2 values. Each get() call constructs a new
 * strategy; this class stores none.
 */
@e_2
@w_2
@x_2
public final class RecentReleasesPresenterFactory implements h_2<RecentlyAddedPagingStrategy> {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<RecentReleasesService> recentReleasesServiceProvider;

    private final c_2<PlayerFacade> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    public RecentReleasesPresenterFactory(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<RecentReleasesService> recentReleasesServiceProvider,
        c_2<PlayerFacade> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.recentReleasesServiceProvider = recentReleasesServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static RecentReleasesPresenterFactory create(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<RecentReleasesService> recentReleasesServiceProvider,
        c_2<PlayerFacade> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        return new RecentReleasesPresenterFactory(subscriptionProvider, recentReleasesServiceProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * The order must match the RecentlyAddedPagingStrategy constructor: subscription,
     * RecentReleasesService, PlayerFacade in the policy slot, then the ActionSink.
     */
    public static RecentlyAddedPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                          RecentReleasesService recentReleasesService,
                                                          PlayerFacade contentPolicy,
                                                          ActionSink navigator) {
        return new RecentlyAddedPagingStrategy(subscriptionProvider, recentReleasesService, contentPolicy, navigator);
    }

    @Override
    public RecentlyAddedPagingStrategy get() {
        // Every call runs get() on all four fields before the strategy is built, in the same order
        // as the parameters.
        return newInstance(subscriptionProvider.get(), recentReleasesServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
