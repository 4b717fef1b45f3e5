/*
 * Dagger factory for MyEventsLoadingStrategy, whose only dependency is a MyLivestreamsRepository.
 * get() reads the repository provider and passes the result to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() returns a new strategy.
 * EventsLoadingStrategyProvider takes a provider of this strategy and defers it through a Lazy.
 */
package app.events2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import data.timesensitive.MyLivestreamsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyEventsLoadingStrategyProvider implements Factory<MyEventsLoadingStrategy> {
    private final Provider<MyLivestreamsRepository> myLivestreamsRepositoryProvider;

    public MyEventsLoadingStrategyProvider(
            Provider<MyLivestreamsRepository> myLivestreamsRepositoryProvider) {
        this.myLivestreamsRepositoryProvider = myLivestreamsRepositoryProvider;
    }

    public static MyEventsLoadingStrategyProvider create(
            Provider<MyLivestreamsRepository> myLivestreamsRepositoryProvider) {
        return new MyEventsLoadingStrategyProvider(myLivestreamsRepositoryProvider);
    }

    public static MyEventsLoadingStrategy newInstance(
            MyLivestreamsRepository myLivestreamsRepository) {
        return new MyEventsLoadingStrategy(myLivestreamsRepository);
    }

    @Override
    public MyEventsLoadingStrategy get() {
        return newInstance(myLivestreamsRepositoryProvider.get());
    }
}
