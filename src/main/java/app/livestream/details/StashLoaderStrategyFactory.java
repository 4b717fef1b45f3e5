/*
 * Builds the StashLoaderStrategy, view-model scoped in its metadata, from a WebcastRepository,
 * Resources and a deferred PayPerViewLoaderStrategy. get() reads the repository and the resources
 * at once, but passes the pay-per-view Provider on as a Lazy. The static provide then forwards all
 * three values to FollowModule.INSTANCE.provideFavoritesRouter.
 */
package app.livestream.details;

import android.content.res.Resources;

import app.livestream.stash.PayPerViewLoaderStrategy;
import app.livestream.stash.StashLoaderStrategy;
import app.playlist.WebcastRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.Lazy;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class StashLoaderStrategyFactory implements Factory<StashLoaderStrategy> {
  private final Provider<WebcastRepository> webcastRepositoryProvider;

  /**
   * Read only through DoubleCheck.lazy, so building a stash strategy does not build a pay-per-view
   * strategy until get() is first called on the Lazy.
   */
  private final Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider;

  private final Provider<Resources> resourcesProvider;

  public StashLoaderStrategyFactory(Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      Provider<Resources> resourcesProvider) {
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.payPerViewLoaderStrategyProvider = payPerViewLoaderStrategyProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StashLoaderStrategy get() {
    // The repository and resources are read directly. The pay-per-view holder instead goes through
    // dagger.internal.DoubleCheck.lazy, so provide receives an Lazy rather than the strategy.
    return provide(webcastRepositoryProvider.get(), dagger.internal.DoubleCheck.lazy(payPerViewLoaderStrategyProvider), resourcesProvider.get());
  }

  public static StashLoaderStrategyFactory create(
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      Provider<Resources> resourcesProvider) {
    // Equivalent to the constructor; no Provider is read until get().
    return new StashLoaderStrategyFactory(webcastRepositoryProvider, payPerViewLoaderStrategyProvider, resourcesProvider);
  }

  /**
   * The middle parameter is a Lazy, so passing an unwrapped PayPerViewLoaderStrategy there does
   * not compile.
   */
  public static StashLoaderStrategy provide(WebcastRepository webcastRepository,
      Lazy<PayPerViewLoaderStrategy> payPerViewLoaderStrategy, Resources resources) {
    // Arguments go to FollowModule.INSTANCE.provideFavoritesRouter in this order, and the result
    // passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.provideFavoritesRouter(webcastRepository, payPerViewLoaderStrategy, resources));
  }
}
