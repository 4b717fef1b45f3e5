/*
 * Builds HomeViewModel instances from seven providers. The providers are stored at construction.
 * get fetches one value from each, in constructor-parameter order, and passes them to newInstance,
 * which calls the HomeViewModel constructor directly. Nothing is cached, so every get call asks
 * each provider again and returns a new view model.
 */
package app.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import app.homefeed.FullLoadUseCase;

import app.home.feature.PromoBannerUseCase;
import app.home.feature.ShuffleFollowedArtistsUseCase;

import app.util4.ConnectivityMonitor;

import data.timesensitive.LivestreamsRepository;

import subscription.SubscriptionProvider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Each provider matches one HomeViewModel constructor parameter; the position in the
     * newInstance call, not the field name, decides which parameter a value reaches.
     */
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final javax.inject.Provider<FullLoadUseCase> fullLoadUseCaseProvider;
    private final javax.inject.Provider<PromoBannerUseCase> promoBannerUseCaseProvider;
    private final javax.inject.Provider<HomeOrderingHelper> homeOrderingHelperProvider;
    private final javax.inject.Provider<SubscriptionProvider> subscriptionProvider;
    private final javax.inject.Provider<LivestreamsRepository> livestreamsRepositoryProvider;
    private final javax.inject.Provider<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider;

    /**
     * Stores the providers without calling get, so creating the factory builds none of the
     * dependencies.
     */
    public HomeViewModel_Factory(javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                 javax.inject.Provider<FullLoadUseCase> fullLoadUseCaseProvider,
                                 javax.inject.Provider<PromoBannerUseCase> promoBannerUseCaseProvider,
                                 javax.inject.Provider<HomeOrderingHelper> homeOrderingHelperProvider,
                                 javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
                                 javax.inject.Provider<LivestreamsRepository> livestreamsRepositoryProvider,
                                 javax.inject.Provider<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.fullLoadUseCaseProvider = fullLoadUseCaseProvider;
        this.promoBannerUseCaseProvider = promoBannerUseCaseProvider;
        this.homeOrderingHelperProvider = homeOrderingHelperProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.shuffleFollowedArtistsUseCaseProvider = shuffleFollowedArtistsUseCaseProvider;
    }

    /**
     * Unlike HiltViewModelMapKeySet_Factory.create, which returns one shared instance, this builds
     * a new factory on every call.
     */
    public static HomeViewModel_Factory create(javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                               javax.inject.Provider<FullLoadUseCase> fullLoadUseCaseProvider,
                                               javax.inject.Provider<PromoBannerUseCase> promoBannerUseCaseProvider,
                                               javax.inject.Provider<HomeOrderingHelper> homeOrderingHelperProvider,
                                               javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
                                               javax.inject.Provider<LivestreamsRepository> livestreamsRepositoryProvider,
                                               javax.inject.Provider<ShuffleFollowedArtistsUseCase> shuffleFollowedArtistsUseCaseProvider) {
        // Equivalent to the constructor. The seven providers must be passed in this exact order,
        // because all share the javax.inject.Provider type and a swap of two with the same type parameter would
        // not compile anyway only if their types differ.
        return new HomeViewModel_Factory(connectivityMonitorProvider, fullLoadUseCaseProvider,
                promoBannerUseCaseProvider, homeOrderingHelperProvider, subscriptionProvider,
                livestreamsRepositoryProvider, shuffleFollowedArtistsUseCaseProvider);
    }

    /**
     * Takes already-resolved values, so it can build a HomeViewModel without any providers; it and
     * get must change together whenever the HomeViewModel constructor's parameter list changes.
     */
    public static HomeViewModel newInstance(ConnectivityMonitor connectivityMonitor,
                                            FullLoadUseCase fullLoadUseCase,
                                            PromoBannerUseCase promoBannerUseCase,
                                            HomeOrderingHelper homeOrderingHelper,
                                            SubscriptionProvider subscriptionProvider,
                                            LivestreamsRepository livestreamsRepository,
                                            ShuffleFollowedArtistsUseCase shuffleFollowedArtistsUseCase) {
        // Arguments pass through in declaration order with no checks, so a null argument reaches
        // the constructor unchanged.
        return new HomeViewModel(connectivityMonitor, fullLoadUseCase, promoBannerUseCase,
                homeOrderingHelper, subscriptionProvider, livestreamsRepository,
                shuffleFollowedArtistsUseCase);
    }

    /**
     * Example: two get calls give two distinct HomeViewModel objects and fourteen provider
     * lookups, seven for each call.
     */
    @Override
    public HomeViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked in constructor
        // order, connectivityMonitorProvider first; if one throws, the later ones are not asked
        // and no view model is made.
        return newInstance(connectivityMonitorProvider.get(), fullLoadUseCaseProvider.get(),
                promoBannerUseCaseProvider.get(), homeOrderingHelperProvider.get(),
                subscriptionProvider.get(), livestreamsRepositoryProvider.get(),
                shuffleFollowedArtistsUseCaseProvider.get());
    }
}
