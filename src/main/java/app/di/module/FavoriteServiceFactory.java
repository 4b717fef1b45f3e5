/*
 * Turns a LibraryService into a CategoryRepository via SourceModule.provideSourceF. It is one of
 * several factories in this package that bind CategoryRepository from different services, each
 * through a differently lettered SourceModule method.
 */
package app.di.module;

import api.library.LibraryService;
import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteServiceFactory implements Factory<CategoryRepository> {
  private final Provider<LibraryService> favoriteServiceProvider;

  public FavoriteServiceFactory(Provider<LibraryService> favoriteServiceProvider) {
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // The service is looked up from its provider on each call, and the module is called again with
    // it.
    return provideFavoriteService(favoriteServiceProvider.get());
  }

  public static FavoriteServiceFactory create(Provider<LibraryService> favoriteServiceProvider) {
    return new FavoriteServiceFactory(favoriteServiceProvider);
  }

  public static CategoryRepository provideFavoriteService(LibraryService favoriteService) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceF(favoriteService));
  }
}
