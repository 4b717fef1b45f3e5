/*
 * Supplies a CatalogService built from a Retrofit: get() fetches the Retrofit from its provider
 * and passes it to the static provideLibraryRepository, which calls the module's
 * provideNotificationService and rejects a null result.
 */
package app.di11;

import app.service.CatalogService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class LibraryRepositoryFactory implements Factory<CatalogService> {
  private final Provider<Retrofit> sessionProvider;

  public LibraryRepositoryFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CatalogService get() {
    // On every call the provider is read and the module method runs; nothing is cached.
    return provideLibraryRepository(sessionProvider.get());
  }

  public static LibraryRepositoryFactory create(Provider<Retrofit> sessionProvider) {
    return new LibraryRepositoryFactory(sessionProvider);
  }

  public static CatalogService provideLibraryRepository(Retrofit session) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNotificationService(session));
  }
}
