/*
 * Binds a CategoryRepository from a UserDataApi via SourceModule.provideSourceI.
 * PlaylistRepositoryServiceFactory takes the same input type but goes through provideSourceK.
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

/**
 * ServiceScoped is metadata only; no instance is kept here.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaylistRepositoryFeedFactory implements Factory<CategoryRepository> {
  private final Provider<UserDataApi> playlistRepositoryProvider;

  public PlaylistRepositoryFeedFactory(Provider<UserDataApi> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // The UserDataApi is fetched from its provider on each call, and a new module call follows.
    return providePlaylistRepositoryFeed(playlistRepositoryProvider.get());
  }

  public static PlaylistRepositoryFeedFactory create(
      Provider<UserDataApi> playlistRepositoryProvider) {
    return new PlaylistRepositoryFeedFactory(playlistRepositoryProvider);
  }

  public static CategoryRepository providePlaylistRepositoryFeed(
      UserDataApi playlistRepository) {
    // A null from provideSourceI becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceI(playlistRepository));
  }
}
