/*
 * Builds the PayPerViewLoaderStrategy, view-model scoped in its metadata, from a ContainerApi, a
 * WebcastRepository, FeatureFlags and Resources. get() reads the four Providers in that order and
 * forwards the values through the static provide to FollowModule.INSTANCE.provideFavoritesAdapter.
 * StashLoaderStrategyFactory and LivestreamLoaderStrategyFactory take this strategy only through a
 * Lazy.
 */
package app.livestream.details;

import android.content.res.Resources;

import app.api2.ContainerApi;
import app.browse2.FeatureFlags;
import app.livestream.stash.PayPerViewLoaderStrategy;
import app.playlist.WebcastRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class PayPerViewLoaderStrategyFactory implements Factory<PayPerViewLoaderStrategy> {
  /**
   * Supplies the ContainerApi that is passed first to provideFavoritesAdapter. All four fields are
   * final and set only in the constructor.
   */
  private final Provider<ContainerApi> catalogRepositoryProvider;

  private final Provider<WebcastRepository> webcastRepositoryProvider;

  private final Provider<FeatureFlags> contentPolicyProvider;

  private final Provider<Resources> resourcesProvider;

  public PayPerViewLoaderStrategyFactory(Provider<ContainerApi> catalogRepositoryProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<FeatureFlags> contentPolicyProvider, Provider<Resources> resourcesProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.contentPolicyProvider = contentPolicyProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PayPerViewLoaderStrategy get() {
    // All four values are fetched eagerly on each call, unlike the Lazy wrapping done by the
    // factories that consume this strategy.
    return provide(catalogRepositoryProvider.get(), webcastRepositoryProvider.get(), contentPolicyProvider.get(), resourcesProvider.get());
  }

  public static PayPerViewLoaderStrategyFactory create(
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<FeatureFlags> contentPolicyProvider, Provider<Resources> resourcesProvider) {
    // Equivalent to the constructor; no Provider is read until get().
    return new PayPerViewLoaderStrategyFactory(catalogRepositoryProvider, webcastRepositoryProvider, contentPolicyProvider, resourcesProvider);
  }

  public static PayPerViewLoaderStrategy provide(ContainerApi catalogRepository,
      WebcastRepository webcastRepository, FeatureFlags contentPolicy, Resources resources) {
    // The strategy comes from FollowModule.INSTANCE.provideFavoritesAdapter, which takes these
    // four arguments positionally. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.provideFavoritesAdapter(catalogRepository, webcastRepository, contentPolicy, resources));
  }
}
