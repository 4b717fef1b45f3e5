/*
 * Builds a MostPopularUseCase from subscription, RenmeFen, resource and PassService providers.
 * get() resolves the four providers when called and hands the instances to newInstance, which
 * constructs the use case directly, while create() builds the factory itself. Only the four final
 * provider fields are kept, so each get() returns a distinct object, and reuse within a view model
 * scope comes from outside this class.
 */
package app.home.feature;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import pass.service.PassService;
import subscription.SubscriptionProvider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MostPopularViewModelFactory implements Factory<MostPopularUseCase> {
    private final Provider<SubscriptionProvider> subscription;

    private final Provider<RenmeFenProvider> renmeFen;

    private final Provider<Resources> resources;

    private final Provider<PassService> mostPopularService;

    public MostPopularViewModelFactory(Provider<SubscriptionProvider> subscription,
                                       Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                       Provider<PassService> mostPopularService) {
        this.subscription = subscription;
        this.renmeFen = renmeFen;
        this.resources = resources;
        this.mostPopularService = mostPopularService;
    }

    @Override
    public MostPopularUseCase get() {
        // Providers are resolved left to right. A failure in any of them propagates out of get()
        // and no use case is built.
        return newInstance(subscription.get(), renmeFen.get(), resources.get(), mostPopularService.get());
    }

    public static MostPopularViewModelFactory create(Provider<SubscriptionProvider> subscription,
                                                     Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                                     Provider<PassService> mostPopularService) {
        return new MostPopularViewModelFactory(subscription, renmeFen, resources, mostPopularService);
    }

    public static MostPopularUseCase newInstance(SubscriptionProvider subscription,
                                                 RenmeFenProvider renmeFen, Resources resources,
                                                 PassService mostPopularService) {
        // Passes the four instances straight through; none is checked for null here.
        return new MostPopularUseCase(subscription, renmeFen, resources, mostPopularService);
    }
}
