/*
 * Builds a PromotedUseCase from six dependencies: subscription, resources, RenmeFen, a
 * RecommendationRepositoryImpl, a BannerListSource and a ProviderAvailability. Unlike the sibling
 * factories, resources come second and RenmeFen third. That order is kept through the fields,
 * constructor, create(), get() and newInstance so it lines up with the PromotedUseCase
 * constructor. get() resolves each provider per call and returns a fresh use case, and caching for
 * the recorded view model scope is done outside this class.
 */
package app.home.feature;

import android.content.res.Resources;

import app.download.ProviderAvailability;
import banner.list.BannerListSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import recommendation.repository.RecommendationRepositoryImpl;
import subscription.SubscriptionProvider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsViewModelFactory implements Factory<PromotedUseCase> {
    private final Provider<SubscriptionProvider> subscription;

    private final Provider<Resources> resources;

    private final Provider<RenmeFenProvider> renmeFen;

    /**
     * Typed with the concrete RecommendationRepositoryImpl class, so whatever binding fills this
     * provider must supply that class itself.
     */
    private final Provider<RecommendationRepositoryImpl> recommendationsRepository;

    private final Provider<BannerListSource> briteNiaService;

    private final Provider<ProviderAvailability> userStreamingPermissions;

    /**
     * Stores the providers only; none is resolved here.
     */
    public RecommendationsViewModelFactory(Provider<SubscriptionProvider> subscription,
                                           Provider<Resources> resources,
                                           Provider<RenmeFenProvider> renmeFen,
                                           Provider<RecommendationRepositoryImpl> recommendationsRepository,
                                           Provider<BannerListSource> briteNiaService,
                                           Provider<ProviderAvailability> userStreamingPermissions) {
        this.subscription = subscription;
        this.resources = resources;
        this.renmeFen = renmeFen;
        this.recommendationsRepository = recommendationsRepository;
        this.briteNiaService = briteNiaService;
        this.userStreamingPermissions = userStreamingPermissions;
    }

    @Override
    public PromotedUseCase get() {
        // Resolves the six providers left to right in the order above. An exception from one, such
        // as the repository provider, stops the build and skips the remaining two.
        return newInstance(subscription.get(), resources.get(), renmeFen.get(), recommendationsRepository.get(), briteNiaService.get(), userStreamingPermissions.get());
    }

    public static RecommendationsViewModelFactory create(Provider<SubscriptionProvider> subscription,
                                                         Provider<Resources> resources,
                                                         Provider<RenmeFenProvider> renmeFen,
                                                         Provider<RecommendationRepositoryImpl> recommendationsRepository,
                                                         Provider<BannerListSource> briteNiaService,
                                                         Provider<ProviderAvailability> userStreamingPermissions) {
        return new RecommendationsViewModelFactory(subscription, resources, renmeFen, recommendationsRepository, briteNiaService, userStreamingPermissions);
    }

    /**
     * Direct construction path for callers holding instances. Resources comes before
     * RenmeFenProvider here, matching the PromotedUseCase constructor.
     */
    public static PromotedUseCase newInstance(SubscriptionProvider subscription, Resources resources,
                                              RenmeFenProvider renmeFen,
                                              RecommendationRepositoryImpl recommendationsRepository,
                                              BannerListSource briteNiaService,
                                              ProviderAvailability userStreamingPermissions) {
        return new PromotedUseCase(subscription, resources, renmeFen, recommendationsRepository, briteNiaService, userStreamingPermissions);
    }
}
