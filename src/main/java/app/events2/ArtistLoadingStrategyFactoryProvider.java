/*
 * Builds ArtistUpcomingEventsLoadingStrategy objects that need both injected repositories and two
 * values known only at run time. The three Provider fields hold the injected side. get(artistId,
 * isFromArtistPage) reads each provider once and passes the results, plus the two caller values,
 * to newInstance, which calls the constructor. The class does not implement Factory because its
 * get needs arguments, and ArtistLoadingStrategyFactoryImpl wraps it to expose that method through
 * an interface.
 */
package app.events2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import subscription.SubscriptionProvider;

import data.timesensitive.LivestreamsRepository;

import app.playlist.WebcastRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArtistLoadingStrategyFactoryProvider {
    private final Provider<WebcastRepository> webcastRepositoryProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<LivestreamsRepository> livestreamsRepositoryProvider;

    public ArtistLoadingStrategyFactoryProvider(
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider) {
        this.webcastRepositoryProvider = webcastRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
    }

    public ArtistUpcomingEventsLoadingStrategy get(String artistId, boolean isFromArtistPage) {
        // The providers are read again on every call, so whether strategies share repositories
        // depends on how those providers are scoped, not on this class.
        return newInstance(webcastRepositoryProvider.get(), subscriptionProvider.get(), livestreamsRepositoryProvider.get(), artistId, isFromArtistPage);
    }

    public static ArtistLoadingStrategyFactoryProvider create(
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider) {
        return new ArtistLoadingStrategyFactoryProvider(webcastRepositoryProvider, subscriptionProvider, livestreamsRepositoryProvider);
    }

    public static ArtistUpcomingEventsLoadingStrategy newInstance(WebcastRepository webcastRepository,
            SubscriptionProvider subscriptionProvider,
            LivestreamsRepository livestreamsRepository, String artistId, boolean isFromArtistPage) {
        // Constructor order is webcast, subscription, livestreams, then the two caller values. The
        // repository types are distinct, so a mismatch here fails to compile rather than binding
        // the wrong object.
        return new ArtistUpcomingEventsLoadingStrategy(webcastRepository, subscriptionProvider, livestreamsRepository, artistId, isFromArtistPage);
    }
}
