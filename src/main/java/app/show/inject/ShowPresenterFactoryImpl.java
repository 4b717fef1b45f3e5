package app.show.inject;

import app.analytics5.AnalyticsEvents2;

import as.e_2;
import as.l_2;

import du.c_2;

@e_2
public final class ShowPresenterFactoryImpl implements ShowViewModel.AssistedFactory {
    private final ShowPresenterFactory delegateFactory;

    ShowPresenterFactoryImpl(ShowPresenterFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ShowViewModel create(String showId, String containerUrl, AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen, boolean isNonPersonalizedRecommendation) {
        return this.delegateFactory.createPresenter(showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
    }

    /**
     * create and createProvider wrap the same kind of instance; only the declared return type
     * differs.
     */
    public static c_2<ShowViewModel.AssistedFactory> create(ShowPresenterFactory delegateFactory) {
        return l_2.a(new ShowPresenterFactoryImpl(delegateFactory));
    }

    public static as.t_2<ShowViewModel.AssistedFactory> createProvider(ShowPresenterFactory delegateFactory) {
        return l_2.a(new ShowPresenterFactoryImpl(delegateFactory));
    }
}
