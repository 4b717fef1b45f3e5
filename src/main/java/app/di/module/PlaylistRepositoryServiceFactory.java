/*
 * Binds a CategoryRepository from a UserDataApi through SourceModule.provideSourceK. It is the
 * counterpart of PlaylistRepositoryFeedFactory, which maps the same input type through
 * provideSourceI.
 */
package app.di.module;

import app.api2.UserDataApi;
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
public final class PlaylistRepositoryServiceFactory implements Factory<CategoryRepository> {
  private final Provider<UserDataApi> playlistRepositoryProvider;

  public PlaylistRepositoryServiceFactory(
      Provider<UserDataApi> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Resolves the UserDataApi from its provider only at call time, so the factory can be built
    // before any UserDataApi is obtained.
    return providePlaylistRepositoryService(playlistRepositoryProvider.get());
  }

  /**
   * Each call makes a new factory.
   */
  public static PlaylistRepositoryServiceFactory create(
      Provider<UserDataApi> playlistRepositoryProvider) {
    return new PlaylistRepositoryServiceFactory(playlistRepositoryProvider);
  }

  public static CategoryRepository providePlaylistRepositoryService(
      UserDataApi playlistRepository) {
    // A null from provideSourceK is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceK(playlistRepository));
  }
}
