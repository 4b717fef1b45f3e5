/*
 * Dagger factory for UpcomingEventsLoadingStrategy. The constructor and create only store the
 * three providers. get() reads the webcast, livestreams and subscription providers in that order
 * and passes them to newInstance, which calls the constructor in the same order. No instance is
 * cached here, so each get() yields a fresh strategy. EventsLoadingStrategyProvider defers its
 * provider through a Lazy, so construction happens on first use.
 */
package app.events2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import subscription.SubscriptionProvider;

import data.timesensitive.LivestreamsRepository;

import app.playlist.WebcastRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpcomingEventsLoadingStrategyProvider implements Factory<UpcomingEventsLoadingStrategy> {
    private final Provider<WebcastRepository> webcastRepositoryProvider;

    private final Provider<LivestreamsRepository> livestreamsRepositoryProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    public UpcomingEventsLoadingStrategyProvider(
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        this.webcastRepositoryProvider = webcastRepositoryProvider;
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static UpcomingEventsLoadingStrategyProvider create(
            Provider<WebcastRepository> webcastRepositoryProvider,
            Provider<LivestreamsRepository> livestreamsRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        return new UpcomingEventsLoadingStrategyProvider(webcastRepositoryProvider, livestreamsRepositoryProvider, subscriptionProvider);
    }

    public static UpcomingEventsLoadingStrategy newInstance(
            WebcastRepository webcastRepository, LivestreamsRepository livestreamsRepository,
            SubscriptionProvider subscriptionProvider) {
        // The argument order must match the constructor: webcast, then livestreams, then
        // subscription.
        return new UpcomingEventsLoadingStrategy(webcastRepository, livestreamsRepository, subscriptionProvider);
    }

    @Override
    public UpcomingEventsLoadingStrategy get() {
        // The repositories come from the providers on each call, and whether they are shared
        // depends on the providers' own scoping.
        return newInstance(webcastRepositoryProvider.get(), livestreamsRepositoryProvider.get(), subscriptionProvider.get());
    }
}
