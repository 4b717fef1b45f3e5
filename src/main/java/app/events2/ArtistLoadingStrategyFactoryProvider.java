package app.events2;

import as.e_2;
import as.w_2;
import as.x_2;

import du.c_2;

import subscription.SubscriptionProvider;

import data.timesensitive.LivestreamsRepository;

import app.playlist.WebcastRepository;

@e_2
@w_2
@x_2
public final class ArtistLoadingStrategyFactoryProvider {
    private final c_2<WebcastRepository> webcastRepositoryProvider;

    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<LivestreamsRepository> livestreamsRepositoryProvider;

    public ArtistLoadingStrategyFactoryProvider(
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider) {
        this.webcastRepositoryProvider = webcastRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
    }

    /**
     * Each call reads all three providers and builds a new strategy. Nothing is cached per artist.
     */
    public ArtistUpcomingEventsLoadingStrategy get(String artistId, boolean isFromArtistPage) {
        return newInstance(webcastRepositoryProvider.get(), subscriptionProvider.get(), livestreamsRepositoryProvider.get(), artistId, isFromArtistPage);
    }

    public static ArtistLoadingStrategyFactoryProvider create(
            c_2<WebcastRepository> webcastRepositoryProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<LivestreamsRepository> livestreamsRepositoryProvider) {
        return new ArtistLoadingStrategyFactoryProvider(webcastRepositoryProvider, subscriptionProvider, livestreamsRepositoryProvider);
    }

    /**
     * Order follows the strategy constructor: the three repositories, then artistId, then
     * isFromArtistPage.
     */
    public static ArtistUpcomingEventsLoadingStrategy newInstance(WebcastRepository webcastRepository,
            SubscriptionProvider subscriptionProvider,
            LivestreamsRepository livestreamsRepository, String artistId, boolean isFromArtistPage) {
        return new ArtistUpcomingEventsLoadingStrategy(webcastRepository, subscriptionProvider, livestreamsRepository, artistId, isFromArtistPage);
    }
}
