package app.livestream.details;

import android.content.res.Resources;

import app.api2.ContainerApi;
import app.browse2.FeatureFlags;
import app.livestream.stash.PayPerViewLoaderStrategy;
import app.playlist.WebcastRepository;
import as.h_2;
import du.c_2;

/**
 * Scoped to a ViewModel by the annotation string. Field names differ from their types:
 * catalogRepositoryProvider holds a ContainerApi and contentPolicyProvider holds FeatureFlags.
 */
@as.e_2
@as.w_2
@as.x_2("dagger.hilt.android.scopes.ViewModelScoped")
public final class PayPerViewLoaderStrategyFactory implements h_2<PayPerViewLoaderStrategy> {
  private final c_2<ContainerApi> catalogRepositoryProvider;

  private final c_2<WebcastRepository> webcastRepositoryProvider;

  private final c_2<FeatureFlags> contentPolicyProvider;

  private final c_2<Resources> resourcesProvider;

  public PayPerViewLoaderStrategyFactory(c_2<ContainerApi> catalogRepositoryProvider,
      c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<FeatureFlags> contentPolicyProvider, c_2<Resources> resourcesProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.contentPolicyProvider = contentPolicyProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PayPerViewLoaderStrategy get() {
    // All four dependencies are read on every call, in constructor order, with no caching here.
    return provide(catalogRepositoryProvider.get(), webcastRepositoryProvider.get(), contentPolicyProvider.get(), resourcesProvider.get());
  }

  public static PayPerViewLoaderStrategyFactory create(
      c_2<ContainerApi> catalogRepositoryProvider,
      c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<FeatureFlags> contentPolicyProvider, c_2<Resources> resourcesProvider) {
    return new PayPerViewLoaderStrategyFactory(catalogRepositoryProvider, webcastRepositoryProvider, contentPolicyProvider, resourcesProvider);
  }

  public static PayPerViewLoaderStrategy provide(ContainerApi catalogRepository,
      WebcastRepository webcastRepository, FeatureFlags contentPolicy, Resources resources) {
    // The strategy comes from FollowModule.INSTANCE.provideFavoritesAdapter, which takes these
    // four arguments positionally. The result passes through as.s_2.f.
    return as.s_2.f(FollowModule.INSTANCE.provideFavoritesAdapter(catalogRepository, webcastRepository, contentPolicy, resources));
  }
}
