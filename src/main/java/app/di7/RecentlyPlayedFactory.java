/*
 * Exposes a RecentlyPlayedRepository as a singleton-scoped, unqualified Clearable by passing it
 * through BindingModule.provideAlbumBinding. get() resolves the repository and returns the
 * module's non-null result.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.recentlyplayed.data.RecentlyPlayedRepository;
import cache.Clearable;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RecentlyPlayedFactory implements Factory<Clearable> {
  /**
   * The only input. get() asks it for a repository on every call, so the factory never holds a
   * repository itself.
   */
  private final Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider;

  public RecentlyPlayedFactory(
      Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider) {
    this.recentlyPlayedRepositoryProvider = recentlyPlayedRepositoryProvider;
  }

  @Override
  public Clearable get() {
    return provideRecentlyPlayed(recentlyPlayedRepositoryProvider.get());
  }

  public static RecentlyPlayedFactory create(
      Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider) {
    return new RecentlyPlayedFactory(recentlyPlayedRepositoryProvider);
  }

  /**
   * Returns whatever Clearable the module derives from the repository, after
   * checkNotNullFromProvides turns a null result into a NullPointerException.
   */
  public static Clearable provideRecentlyPlayed(RecentlyPlayedRepository recentlyPlayedRepository) {
    return Preconditions.checkNotNullFromProvides(BindingModule.INSTANCE.provideAlbumBinding(recentlyPlayedRepository));
  }
}
