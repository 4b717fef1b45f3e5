package app.livestream.details;

import android.content.res.Resources;

import app.livestream.stash.PayPerViewLoaderStrategy;
import app.livestream.stash.StashLoaderStrategy;
import app.playlist.WebcastRepository;
import as.h_2;
import du.c_2;
import tq.e_2;

/**
 * Besides the repository and resources, the stash strategy needs a PayPerViewLoaderStrategy from
 * the same ViewModel scope.
 */
@as.e_2
@as.w_2
@as.x_2("dagger.hilt.android.scopes.ViewModelScoped")
public final class StashLoaderStrategyFactory implements h_2<StashLoaderStrategy> {
  private final c_2<WebcastRepository> webcastRepositoryProvider;

  private final c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider;

  private final c_2<Resources> resourcesProvider;

  public StashLoaderStrategyFactory(c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      c_2<Resources> resourcesProvider) {
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.payPerViewLoaderStrategyProvider = payPerViewLoaderStrategyProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StashLoaderStrategy get() {
    // The repository and resources are read directly. The pay-per-view holder instead goes through
    // as.g_2.b, so provide receives an e_2 rather than the strategy.
    return provide(webcastRepositoryProvider.get(), as.g_2.b(payPerViewLoaderStrategyProvider), resourcesProvider.get());
  }

  public static StashLoaderStrategyFactory create(
      c_2<WebcastRepository> webcastRepositoryProvider,
      c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      c_2<Resources> resourcesProvider) {
    return new StashLoaderStrategyFactory(webcastRepositoryProvider, payPerViewLoaderStrategyProvider, resourcesProvider);
  }

  public static StashLoaderStrategy provide(WebcastRepository webcastRepository,
      e_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategy, Resources resources) {
    // Arguments go to FollowModule.INSTANCE.provideFavoritesRouter in this order, and the result
    // passes through as.s_2.f.
    return as.s_2.f(FollowModule.INSTANCE.provideFavoritesRouter(webcastRepository, payPerViewLoaderStrategy, resources));
  }
}
