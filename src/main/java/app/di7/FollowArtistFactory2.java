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
public final class FollowArtistFactory2 implements Factory<Clearable> {
  private final Provider<FollowArtistRepository> followArtistRepositoryProvider;

  public FollowArtistFactory2(Provider<FollowArtistRepository> followArtistRepositoryProvider) {
    this.followArtistRepositoryProvider = followArtistRepositoryProvider;
  }

  public static FollowArtistFactory2 create(
      Provider<FollowArtistRepository> followArtistRepositoryProvider) {
    return new FollowArtistFactory2(followArtistRepositoryProvider);
  }

  public static Clearable provideFollowArtist(
      FollowArtistRepository followArtistRepository) {
    return Preconditions.checkNotNullFromProvides(BindingModule.INSTANCE.provideTrackBinding(followArtistRepository));
  }

  @Override
  public Clearable get() {
    return provideFollowArtist(followArtistRepositoryProvider.get());
  }
}
