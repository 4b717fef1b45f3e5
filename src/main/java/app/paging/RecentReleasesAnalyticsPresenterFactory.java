/*
 * Exposes WatchVideosPagingStrategy through Dagger's no-argument Factory interface. get() resolves
 * the five Provider fields and passes them to the static newInstance, which calls the constructor
 * in the same order. It shares the RecentReleasesService and PlayerFacade types with
 * RecentReleasesPresenterFactory but builds a different strategy type and appends the tracker as
 * the final argument.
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
import app.analytics4.AnalyticsTracker;
import ui.paging.ActionSink;

/**
 * Builds a WatchVideosPagingStrategy from five held Provider values. It is the only factory here that
 * also supplies an AnalyticsTracker, and each get() call constructs a new strategy.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentReleasesAnalyticsPresenterFactory implements Factory<WatchVideosPagingStrategy> {
    /**
     * Held unresolved until get(), where each provider is asked once per call.
     */
    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<RecentReleasesService> recentReleasesServiceProvider;

    /**
     * Holds a PlayerFacade provider; its value goes in the third constructor slot.
     */
    private final Provider<PlayerFacade> contentPolicyProvider;

    private final Provider<ActionSink> navigatorProvider;

    /**
     * Resolved last in get(), after the navigator, and passed as the final constructor argument.
     */
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    public RecentReleasesAnalyticsPresenterFactory(
        Provider<SubscriptionProvider> subscriptionProvider,
        Provider<RecentReleasesService> recentReleasesServiceProvider,
        Provider<PlayerFacade> contentPolicyProvider,
        Provider<ActionSink> navigatorProvider,
        Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.recentReleasesServiceProvider = recentReleasesServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Equivalent to the constructor, with the five providers in field order.
     */
    public static RecentReleasesAnalyticsPresenterFactory create(
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<RecentReleasesService> recentReleasesServiceProvider,
            Provider<PlayerFacade> contentPolicyProvider,
            Provider<ActionSink> navigatorProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider) {
        return new RecentReleasesAnalyticsPresenterFactory(subscriptionProvider, recentReleasesServiceProvider, contentPolicyProvider, navigatorProvider, analyticsServiceProvider);
    }

    /**
     * Forwards all five values unchanged, so their order must stay identical to the
     * WatchVideosPagingStrategy constructor's.
     */
    public static WatchVideosPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                        RecentReleasesService recentReleasesService,
                                                        PlayerFacade contentPolicy,
                                                        ActionSink navigator,
                                                        AnalyticsTracker analyticsService) {
        return new WatchVideosPagingStrategy(subscriptionProvider, recentReleasesService, contentPolicy, navigator, analyticsService);
    }

    /**
     * Resolves subscription, service, player facade, navigator and tracker in that order before
     * constructing.
     */
    @Override
    public WatchVideosPagingStrategy get() {
        return newInstance(subscriptionProvider.get(), recentReleasesServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get(), analyticsServiceProvider.get());
    }
}
