/*
 * Supplies the singleton-scoped WebcastRepository, which AppServicesModule.provideTrackRepository
 * builds from a StashService, a ProductSource and a CoroutineScope, with the class listing the
 * ApplicationScope qualifier. get() fetches the three values in field order and passes them to
 * newInstance, which makes the module call and null-checks the result. The factory holds only
 * providers, so each get() repeats the whole build.
 */
package app.di7;

import app.playlist.WebcastRepository;
import app.billing.data.ProductSource;
import kotlinx.coroutines.CoroutineScope;
import app.stash.StashService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
public final class StashCoordinatorFactory implements Factory<WebcastRepository> {
  private final Provider<StashService> stashServiceProvider;

  private final Provider<ProductSource> rendaRelServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public StashCoordinatorFactory(Provider<StashService> stashServiceProvider,
      Provider<ProductSource> rendaRelServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.stashServiceProvider = stashServiceProvider;
    this.rendaRelServiceProvider = rendaRelServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public WebcastRepository get() {
    // Providers are called left to right, so the CoroutineScope is fetched last, after the
    // StashService and the ProductSource.
    return newInstance(stashServiceProvider.get(), rendaRelServiceProvider.get(), coroutineScopeProvider.get());
  }

  public static StashCoordinatorFactory create(Provider<StashService> stashServiceProvider,
      Provider<ProductSource> rendaRelServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new StashCoordinatorFactory(stashServiceProvider, rendaRelServiceProvider, coroutineScopeProvider);
  }

  public static WebcastRepository newInstance(StashService stashService,
      ProductSource rendaRelService, CoroutineScope coroutineScope) {
    // A null WebcastRepository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppServicesModule.INSTANCE.provideTrackRepository(stashService, rendaRelService, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
