/*
 * Adapts a MediaService into a CategoryRepository through SourceModule.provideSourceM, resolving
 * the service from its provider only when get() runs.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import media.MediaService;

/**
 * The ServiceScoped annotation is metadata; the factory itself holds no built repository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecentReleasesServiceFactory implements Factory<CategoryRepository> {
  private final Provider<MediaService> recentReleasesServiceProvider;

  public RecentReleasesServiceFactory(
      Provider<MediaService> recentReleasesServiceProvider) {
    this.recentReleasesServiceProvider = recentReleasesServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // Every call fetches the MediaService again and asks the module for a repository.
    return provideRecentReleasesService(recentReleasesServiceProvider.get());
  }

  public static RecentReleasesServiceFactory create(
      Provider<MediaService> recentReleasesServiceProvider) {
    return new RecentReleasesServiceFactory(recentReleasesServiceProvider);
  }

  /**
   * Static, so a caller that already holds a MediaService can build the repository without a
   * factory.
   */
  public static CategoryRepository provideRecentReleasesService(
      MediaService recentReleasesService) {
    // Throws NullPointerException if provideSourceM yields null.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceM(recentReleasesService));
  }
}
