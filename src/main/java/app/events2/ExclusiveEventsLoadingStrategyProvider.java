/*
 * Dagger factory for ExclusiveEventsLoadingStrategy. get() resolves the livestreams, subscription
 * and webcast providers in that order and hands them to newInstance, which calls the constructor
 * in the same order. The ScopeMetadata names ViewModelScoped, but this class caches nothing
 * itself, so each get() builds a new strategy. Any reuse within a ViewModel comes from the
 * component that wraps this factory.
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
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ExclusiveEventsLoadingStrategyProvider implements Factory<ExclusiveEventsLoadingStrategy> {
    private final Provider<LivestreamsRepository> livestreamsRepositoryProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<WebcastRepository> webcastRepositoryProvider;

    public ExclusiveEventsLoadingStrategyProvider(
            Provider<LivestreamsRepository> livestreamsRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<WebcastRepository> webcastRepositoryProvider) {
        this.livestreamsRepositoryProvider = livestreamsRepositoryProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.webcastRepositoryProvider = webcastRepositoryProvider;
    }

    public static ExclusiveEventsLoadingStrategyProvider create(
            Provider<LivestreamsRepository> livestreamsRepositoryProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<WebcastRepository> webcastRepositoryProvider) {
        return new ExclusiveEventsLoadingStrategyProvider(livestreamsRepositoryProvider, subscriptionProvider, webcastRepositoryProvider);
    }

    public static ExclusiveEventsLoadingStrategy newInstance(
            LivestreamsRepository livestreamsRepository, SubscriptionProvider subscriptionProvider,
            WebcastRepository webcastRepository) {
        // The parameter order here is livestreams, subscription, webcast, whereas the upcoming and
        // artist strategies take the webcast repository first. The types are all distinct, so a
        // swap would not compile.
        return new ExclusiveEventsLoadingStrategy(livestreamsRepository, subscriptionProvider, webcastRepository);
    }

    @Override
    public ExclusiveEventsLoadingStrategy get() {
        // A provider that throws stops construction before the constructor runs.
        return newInstance(livestreamsRepositoryProvider.get(), subscriptionProvider.get(), webcastRepositoryProvider.get());
    }
}
