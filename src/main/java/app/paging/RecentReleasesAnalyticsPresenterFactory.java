package app.paging;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;
import du.c_2;
import library.PlayerFacade;
import my.RecentReleasesService;
import subscription.SubscriptionProvider;
import app.analytics4.AnalyticsTracker;
import ui.paging.ActionSink;

/**
 * Builds a WatchVideosPagingStrategy from five held c_2 values. It is the only factory here that
 * also supplies an AnalyticsTracker, and each get() call constructs a new strategy.
 */
@e_2
@w_2
@x_2
public final class RecentReleasesAnalyticsPresenterFactory implements h_2<WatchVideosPagingStrategy> {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<RecentReleasesService> recentReleasesServiceProvider;

    private final c_2<PlayerFacade> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    private final c_2<AnalyticsTracker> analyticsServiceProvider;

    public RecentReleasesAnalyticsPresenterFactory(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<RecentReleasesService> recentReleasesServiceProvider,
        c_2<PlayerFacade> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider,
        c_2<AnalyticsTracker> analyticsServiceProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.recentReleasesServiceProvider = recentReleasesServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static RecentReleasesAnalyticsPresenterFactory create(
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<RecentReleasesService> recentReleasesServiceProvider,
            c_2<PlayerFacade> contentPolicyProvider,
            c_2<ActionSink> navigatorProvider,
            c_2<AnalyticsTracker> analyticsServiceProvider) {
        return new RecentReleasesAnalyticsPresenterFactory(subscriptionProvider, recentReleasesServiceProvider, contentPolicyProvider, navigatorProvider, analyticsServiceProvider);
    }

    /**
     * The order must match the WatchVideosPagingStrategy constructor, with the AnalyticsTracker
     * last. A new dependency added here must also be added to the fields, the constructor, create
     * and get.
     */
    public static WatchVideosPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                        RecentReleasesService recentReleasesService,
                                                        PlayerFacade contentPolicy,
                                                        ActionSink navigator,
                                                        AnalyticsTracker analyticsService) {
        return new WatchVideosPagingStrategy(subscriptionProvider, recentReleasesService, contentPolicy, navigator, analyticsService);
    }

    @Override
    public WatchVideosPagingStrategy get() {
        // Runs get() on all five fields on every call, in parameter order.
        return newInstance(subscriptionProvider.get(), recentReleasesServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), analyticsServiceProvider.get());
    }
}
