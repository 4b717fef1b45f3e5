package app.home;

import as.e_2;
import as.h_2;

import fullload.FullLoadUseCase;

import app.home.feature.PromoBannerUseCase;
import app.home.feature.ShuffleFollowedArtistsUseCase;

import app.util4.ConnectivityMonitor;

import data.timesensitive.LivestreamsRepository;

import subscription.SubscriptionProvider;

@e_2
@as.w_2
@as.x_2
public final class HomeViewModel_Factory implements h_2<HomeViewModel> {
    /**
     * Holds providers rather than instances, so nothing is resolved until get is called.
     */
    private final du.c_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final du.c_2<FullLoadUseCase> fullLoadUseCaseProvider;
    private final du.c_2<PromoBannerUseCase> promoBannerUseCaseProvider;
    private final du.c_2<HomeOrderingHelper> homeOrderingHelperProvider;
    private final du.c_2<SubscriptionProvider> subscriptionProvider;
    private final du.c_2<LivestreamsRepository> livestreamsRepositoryProvider;
    private final du.c_2<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider;

    public HomeViewModel_Factory(du.c_2<ConnectivityMonitor> connectivityMonitorProvider,
                                 du.c_2<FullLoadUseCase> fullLoadUseCaseProvider,
                                 du.c_2<PromoBannerUseCase> promoBannerUseCaseProvider,
                                 du.c_2<HomeOrderingHelper> homeOrderingHelperProvider,
                                 du.c_2<SubscriptionProvider> subscriptionProvider,
                                 du.c_2<LivestreamsRepository> livestreamsRepositoryProvider,
                                 du.c_2<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.fullLoadUseCaseProvider = fullLoadUseCaseProvider;
        this.promoBannerUseCaseProvider = promoBannerUseCaseProvider;
        this.homeOrderingHelperProvider = homeOrderingHelperProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.shuffleFollowedArtistsUseCaseProvider = shuffleFollowedArtistsUseCaseProvider;
    }

    public static HomeViewModel_Factory create(du.c_2<ConnectivityMonitor> connectivityMonitorProvider,
                                               du.c_2<FullLoadUseCase> fullLoadUseCaseProvider,
                                               du.c_2<PromoBannerUseCase> promoBannerUseCaseProvider,
                                               du.c_2<HomeOrderingHelper> homeOrderingHelperProvider,
                                               du.c_2<SubscriptionProvider> subscriptionProvider,
                                               du.c_2<LivestreamsRepository> livestreamsRepositoryProvider,
                                               du.c_2<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider) {
        // Equivalent to the constructor. The seven providers must be passed in this exact order,
        // because all share the du.c_2 type and a swap of two with the same type parameter would
        // not compile anyway only if their types differ.
        return new HomeViewModel_Factory(connectivityMonitorProvider, fullLoadUseCaseProvider,
                promoBannerUseCaseProvider, homeOrderingHelperProvider, subscriptionProvider,
                livestreamsRepositoryProvider, shuffleFollowedArtistsUseCaseProvider);
    }

    /**
     * Builds the view model from values the caller has already resolved, bypassing the providers.
     * The argument order must match the HomeViewModel constructor.
     */
    public static HomeViewModel newInstance(ConnectivityMonitor connectivityMonitor,
                                            FullLoadUseCase fullLoadUseCase,
                                            PromoBannerUseCase promoBannerUseCase,
                                            HomeOrderingHelper homeOrderingHelper,
                                            SubscriptionProvider subscriptionProvider,
                                            LivestreamsRepository livestreamsRepository,
                                            ShuffleFollowedArtistsUseCase shuffleFollowedArtistsUseCase) {
        return new HomeViewModel(connectivityMonitor, fullLoadUseCase, promoBannerUseCase,
                homeOrderingHelper, subscriptionProvider, livestreamsRepository,
                shuffleFollowedArtistsUseCase);
    }

    @Override
    public HomeViewModel get() {
        // Every provider is read on each call, so each view model receives whatever the providers
        // return at that moment. Java evaluates arguments left to right: if one get throws, the
        // providers after it are not read and no view model is created.
        return newInstance(connectivityMonitorProvider.get(), fullLoadUseCaseProvider.get(),
                promoBannerUseCaseProvider.get(), homeOrderingHelperProvider.get(),
                subscriptionProvider.get(), livestreamsRepositoryProvider.get(),
                shuffleFollowedArtistsUseCaseProvider.get());
    }
}
