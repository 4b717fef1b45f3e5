/*
 * Adapts ShowPresenterFactory to the ShowViewModel.Factory interface, so a view model can be built
 * through that interface from its four runtime arguments.
 */
package app.show.inject;

import app.analytics5.AnalyticsEvents2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShowPresenterFactoryImpl implements ShowViewModel.Factory {
    private final ShowPresenterFactory delegateFactory;

    ShowPresenterFactoryImpl(ShowPresenterFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ShowViewModel create(String showId, String containerUrl, AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen, boolean isNonPersonalizedRecommendation) {
        return this.delegateFactory.createPresenter(showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
    }

    /**
     * Both create and createProvider wrap one new adapter in InstanceFactory, so every get() on
     * the returned provider yields that same adapter. The two methods differ only in the Provider
     * type they return.
     */
    public static Provider<ShowViewModel.Factory> create(ShowPresenterFactory delegateFactory) {
        return InstanceFactory.create(new ShowPresenterFactoryImpl(delegateFactory));
    }

    public static dagger.internal.Provider<ShowViewModel.Factory> createProvider(ShowPresenterFactory delegateFactory) {
        return InstanceFactory.create(new ShowPresenterFactoryImpl(delegateFactory));
    }
}
