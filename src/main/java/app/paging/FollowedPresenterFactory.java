package app.paging;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;
import app.britenia.api.BriteNiaService;
import du.c_2;
import library.PlayerFacade;
import subscription.SubscriptionProvider;
import ui.paging.ActionSink;

/**
 * Builds a NewFromFavoritesPagingStrategy from four held c_2 values. Each get() call constructs a
 * new strategy; none is kept here.
 */
@e_2
@w_2
@x_2
public final class FollowedPresenterFactory implements h_2<NewFromFavoritesPagingStrategy> {
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<BriteNiaService> followedServiceProvider;

    private final c_2<PlayerFacade> contentPolicyProvider;

    private final c_2<ActionSink> navigatorProvider;

    public FollowedPresenterFactory(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<BriteNiaService> followedServiceProvider,
        c_2<PlayerFacade> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.followedServiceProvider = followedServiceProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static FollowedPresenterFactory create(
        c_2<SubscriptionProvider> subscriptionProvider,
        c_2<BriteNiaService> followedServiceProvider,
        c_2<PlayerFacade> contentPolicyProvider,
        c_2<ActionSink> navigatorProvider) {
        return new FollowedPresenterFactory(subscriptionProvider, followedServiceProvider, contentPolicyProvider, navigatorProvider);
    }

    /**
     * The argument order must match the NewFromFavoritesPagingStrategy constructor. Here the
     * PlayerFacade is the value passed in the policy slot.
     */
    public static NewFromFavoritesPagingStrategy newInstance(SubscriptionProvider subscriptionProvider,
                                                             BriteNiaService followedService,
                                                             PlayerFacade contentPolicy,
                                                             ActionSink navigator) {
        return new NewFromFavoritesPagingStrategy(subscriptionProvider, followedService, contentPolicy, navigator);
    }

    @Override
    public NewFromFavoritesPagingStrategy get() {
        // Every call runs get() on all four fields, so each strategy receives whatever those calls
        // return at that moment.
        return newInstance(subscriptionProvider.get(), followedServiceProvider.get(), contentPolicyProvider.get(), navigatorProvider.get());
    }
}
