/*
 * Adapts a ShowRepository into a CategoryRepository through SourceModule.provideSourceJ, resolving
 * the ShowRepository only when get() is called.
 */
package app.di.module;

import app.di.factory.ShowRepository;
import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ServiceScoped is metadata only; this class caches no repository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ShowRepositoryServiceFactory implements Factory<CategoryRepository> {
  private final Provider<ShowRepository> showRepositoryProvider;

  public ShowRepositoryServiceFactory(Provider<ShowRepository> showRepositoryProvider) {
    this.showRepositoryProvider = showRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Every call resolves the ShowRepository again and calls the module again.
    return provideShowRepositoryService(showRepositoryProvider.get());
  }

  /**
   * Each call wraps the provider in a new factory.
   */
  public static ShowRepositoryServiceFactory create(
      Provider<ShowRepository> showRepositoryProvider) {
    return new ShowRepositoryServiceFactory(showRepositoryProvider);
  }

  public static CategoryRepository provideShowRepositoryService(ShowRepository showRepository) {
    // Throws NullPointerException when provideSourceJ returns null.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceJ(showRepository));
  }
}
