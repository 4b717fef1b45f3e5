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
public final class ProviderI implements Factory<LibraryService> {
  private final Provider<Retrofit> retrofit;

  public ProviderI(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ProviderI create(Provider<Retrofit> retrofit) {
    return new ProviderI(retrofit);
  }

  /**
   * Throws NullPointerException if providePlaylistService returns null.
   */
  public static LibraryService provideI(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePlaylistService(retrofit));
  }

  @Override
  public LibraryService get() {
    return provideI(retrofit.get());
  }
}
