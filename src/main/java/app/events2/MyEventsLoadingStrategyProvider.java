package app.events2;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import data.timesensitive.MyLivestreamsRepository;

@e_2
@w_2
@x_2
public final class MyEventsLoadingStrategyProvider implements h_2<MyEventsLoadingStrategy> {
    private final c_2<MyLivestreamsRepository> myLivestreamsRepositoryProvider;

    public MyEventsLoadingStrategyProvider(
            c_2<MyLivestreamsRepository> myLivestreamsRepositoryProvider) {
        this.myLivestreamsRepositoryProvider = myLivestreamsRepositoryProvider;
    }

    public static MyEventsLoadingStrategyProvider create(
            c_2<MyLivestreamsRepository> myLivestreamsRepositoryProvider) {
        return new MyEventsLoadingStrategyProvider(myLivestreamsRepositoryProvider);
    }

    /**
     * Builds the strategy from an already resolved repository without needing a provider.
     */
    public static MyEventsLoadingStrategy newInstance(
            MyLivestreamsRepository myLivestreamsRepository) {
        return new MyEventsLoadingStrategy(myLivestreamsRepository);
    }

    @Override
    public MyEventsLoadingStrategy get() {
        return newInstance(myLivestreamsRepositoryProvider.get());
    }
}
