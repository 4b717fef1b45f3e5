/*
 * Supplies a LibraryService from a Retrofit: get() takes the Retrofit from its provider and passes
 * it through the static provideLibraryService to the module's provideCountryService, and a null
 * result fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import library.LibraryService;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class LibraryServiceFactory implements Factory<LibraryService> {
  private final Provider<Retrofit> sessionProvider;

  public LibraryServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LibraryService get() {
    // Each call reads the provider again and invokes the module again; no service is kept.
    return provideLibraryService(sessionProvider.get());
  }

  public static LibraryServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new LibraryServiceFactory(sessionProvider);
  }

  public static LibraryService provideLibraryService(Retrofit session) {
    // A null service from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCountryService(session));
  }
}
