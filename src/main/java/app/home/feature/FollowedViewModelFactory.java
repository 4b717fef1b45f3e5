/*
 * Builds a NewFromFavoritesUseCase from four dependencies held as providers. get() resolves each
 * provider when it is called and passes the results to newInstance, which only calls the use case
 * constructor, so each get() yields a new object. Any reuse for the scope named in @ScopeMetadata
 * happens in whatever wraps this factory. create() is the static way to build the factory, and
 * newInstance serves callers that already hold instances.
 */
package app.home.feature;

import android.content.res.Resources;

import app.britenia.api.BriteNiaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import subscription.SubscriptionProvider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class FollowedViewModelFactory implements Factory<NewFromFavoritesUseCase> {
    /**
     * Held as a provider rather than an instance, so the service is looked up only when get()
     * runs, not when the factory is built.
     */
    private final Provider<BriteNiaService> followedService;

    private final Provider<SubscriptionProvider> subscription;

    private final Provider<RenmeFenProvider> renmeFen;

    private final Provider<Resources> resources;

    public FollowedViewModelFactory(Provider<BriteNiaService> followedService,
                                    Provider<SubscriptionProvider> subscription,
                                    Provider<RenmeFenProvider> renmeFen,
                                    Provider<Resources> resources) {
        this.followedService = followedService;
        this.subscription = subscription;
        this.renmeFen = renmeFen;
        this.resources = resources;
    }

    @Override
    public NewFromFavoritesUseCase get() {
        // Arguments are evaluated left to right, so the providers are queried in constructor
        // order. If one throws, the later ones are never asked and no use case is built.
        return newInstance(followedService.get(), subscription.get(), renmeFen.get(), resources.get());
    }

    public static FollowedViewModelFactory create(Provider<BriteNiaService> followedService,
                                                  Provider<SubscriptionProvider> subscription,
                                                  Provider<RenmeFenProvider> renmeFen,
                                                  Provider<Resources> resources) {
        return new FollowedViewModelFactory(followedService, subscription, renmeFen, resources);
    }

    public static NewFromFavoritesUseCase newInstance(BriteNiaService followedService,
                                                      SubscriptionProvider subscription,
                                                      RenmeFenProvider renmeFen, Resources resources) {
        return new NewFromFavoritesUseCase(followedService, subscription, renmeFen, resources);
    }
}
