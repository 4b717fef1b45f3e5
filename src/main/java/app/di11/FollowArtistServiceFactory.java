/*
 * Dagger factory that yields a LivestreamService: get() fetches a Retrofit from its provider and
 * returns ServiceModule.provideFollowArtistService(retrofit) after the null check, keeping nothing
 * between calls.
 */
package app.di11;

import livestream.api.LivestreamService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Singleton scope is only recorded in ScopeMetadata; this class would call
 * provideFollowArtistService again on each get(), so reuse depends on the component caching the
 * result.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class FollowArtistServiceFactory implements Factory<LivestreamService> {
  private final Provider<Retrofit> retrofit;

  public FollowArtistServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static FollowArtistServiceFactory create(Provider<Retrofit> retrofit) {
    return new FollowArtistServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideFollowArtistService returns null.
   */
  public static LivestreamService provideFollowArtistService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFollowArtistService(retrofit));
  }

  @Override
  public LivestreamService get() {
    return provideFollowArtistService(retrofit.get());
  }
}
