/*
 * Adapts a StashService into a CategoryRepository via SourceModule.provideSourceL, pulling the
 * service from its provider only when get() runs.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.stash.StashService;

/**
 * ServiceScoped is metadata only.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class StashServiceFactory implements Factory<CategoryRepository> {
  private final Provider<StashService> stashServiceProvider;

  public StashServiceFactory(Provider<StashService> stashServiceProvider) {
    this.stashServiceProvider = stashServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // Fetches the StashService anew on each call and calls the module each time.
    return provideStashService(stashServiceProvider.get());
  }

  /**
   * Returns a new factory for each call.
   */
  public static StashServiceFactory create(Provider<StashService> stashServiceProvider) {
    return new StashServiceFactory(stashServiceProvider);
  }

  public static CategoryRepository provideStashService(StashService stashService) {
    // A null from provideSourceL becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceL(stashService));
  }
}
