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
@x_2
public final class UpcomingEventsLoadingStrategyProvider implements h_2<UpcomingEventsLoadingStrategy> {
    private final c_2<WebcastRepository> webcastRepositoryProvider;

    private final c_2<LivestreamsRepository> livestreamsRepositoryProvider;

    private final c_2<SubscriptionProvider> subscriptionProvider;

    public UpcomingEventsLoadingStrategyProvider(
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider) {
        this.webcastRepositoryProvider = webcastRepositoryProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static UpcomingEventsLoadingStrategyProvider create(
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider) {
        return new UpcomingEventsLoadingStrategyProvider(webcastRepositoryProvider, livestreamsRepositoryProvider, subscriptionProvider);
    }

    public static UpcomingEventsLoadingStrategy newInstance(
            WebcastRepository webcastRepository, LivestreamsRepository livestreamsRepository,
            SubscriptionProvider subscriptionProvider) {
        return new UpcomingEventsLoadingStrategy(webcastRepository, livestreamsRepository, subscriptionProvider);
    }

    @Override
    public UpcomingEventsLoadingStrategy get() {
        // Every call reads all three providers and returns a new strategy. No instance is kept.
        return newInstance(webcastRepositoryProvider.get(), livestreamsRepositoryProvider.get(), subscriptionProvider.get());
    }
}
