package app.events2;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import subscription.SubscriptionProvider;

import data.timesensitive.LivestreamsRepository;

import app.playlist.WebcastRepository;

@e_2
@w_2
@x_2("dagger.hilt.android.scopes.ViewModelScoped")
public final class ExclusiveEventsLoadingStrategyProvider implements h_2<ExclusiveEventsLoadingStrategy> {
    private final c_2<LivestreamsRepository> livestreamsRepositoryProvider;

    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<WebcastRepository> webcastRepositoryProvider;

    public ExclusiveEventsLoadingStrategyProvider(
            c_2<LivestreamsRepository> livestreamsRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<WebcastRepository> webcastRepositoryProvider) {
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.webcastRepositoryProvider = webcastRepositoryProvider;
    }

    public static ExclusiveEventsLoadingStrategyProvider create(
            c_2<LivestreamsRepository> livestreamsRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<WebcastRepository> webcastRepositoryProvider) {
        return new ExclusiveEventsLoadingStrategyProvider(livestreamsRepositoryProvider, subscriptionProvider, webcastRepositoryProvider);
    }

    /**
     * Takes livestreams, subscription, webcast, unlike the upcoming strategy's order. The types
     * differ, so a misordered call fails to compile.
     */
    public static ExclusiveEventsLoadingStrategy newInstance(
            LivestreamsRepository livestreamsRepository, SubscriptionProvider subscriptionProvider,
            WebcastRepository webcastRepository) {
        return new ExclusiveEventsLoadingStrategy(livestreamsRepository, subscriptionProvider, webcastRepository);
    }

    @Override
    public ExclusiveEventsLoadingStrategy get() {
        // Reads all three providers on every call.
        return newInstance(livestreamsRepositoryProvider.get(), subscriptionProvider.get(), webcastRepositoryProvider.get());
    }
}
