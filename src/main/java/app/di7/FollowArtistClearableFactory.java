/*
 * Supplies the Clearable that BindingModule.provideTrackBinding makes from a
 * FollowArtistRepository. Each get() fetches the repository from its provider and passes it
 * through the static method. The static method rejects a null result from the module.
 */
package app.di7;

import cache.Clearable;
import followartist.FollowArtistRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FollowArtistClearableFactory implements Factory<Clearable> {
  /**
   * Dereferenced only inside get(), so the repository is built only when a Clearable is asked for.
   */
  private final Provider<FollowArtistRepository> followArtistRepositoryProvider;

  public FollowArtistClearableFactory(Provider<FollowArtistRepository> followArtistRepositoryProvider) {
    this.followArtistRepositoryProvider = followArtistRepositoryProvider;
  }

  public static FollowArtistClearableFactory create(
      Provider<FollowArtistRepository> followArtistRepositoryProvider) {
    return new FollowArtistClearableFactory(followArtistRepositoryProvider);
  }

  /**
   * Usable without a factory when a repository is already at hand. Preconditions throws
   * NullPointerException if the module returns null.
   */
  public static Clearable provideFollowArtist(
      FollowArtistRepository followArtistRepository) {
    return Preconditions.checkNotNullFromProvides(BindingModule.INSTANCE.provideTrackBinding(followArtistRepository));
  }

  @Override
  public Clearable get() {
    return provideFollowArtist(followArtistRepositoryProvider.get());
  }
}
