/*
 * Dagger factory for LibraryService: get() resolves the Retrofit provider and returns
 * ServiceModule.providePlaylistService applied to it, adding nothing but the null check.
 */
package app.di11;

import api.library.LibraryService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class PlaylistServiceFactory implements Factory<LibraryService> {
  /**
   * Read on every get(), never cached in this class.
   */
  private final Provider<Retrofit> retrofit;

  public PlaylistServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static PlaylistServiceFactory create(Provider<Retrofit> retrofit) {
    return new PlaylistServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if providePlaylistService returns null.
   */
  public static LibraryService providePlaylistService(Retrofit retrofit) {
    // Being public and static, this takes a Retrofit already in hand instead of a provider; get()
    // is the path that resolves one first.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePlaylistService(retrofit));
  }

  @Override
  public LibraryService get() {
    return providePlaylistService(retrofit.get());
  }
}
