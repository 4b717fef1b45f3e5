/*
 * Makes a Retrofit from an OkHttpClient and a URL string via
 * SessionFactory.createAuthorizedCatalogSession; the URL's qualifier in the metadata is
 * AuthorizedCatalogServiceUrl. get() fetches both inputs from their providers each time, and the
 * static method fails on a null result.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.AuthorizedCatalogServiceUrl"})
@DaggerGenerated
public final class AuthorizedCatalogSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public AuthorizedCatalogSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call, so a new Retrofit is built each time.
    return provideAuthorizedCatalogSession(clientProvider.get(), urlProvider.get());
  }

  public static AuthorizedCatalogSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new AuthorizedCatalogSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideAuthorizedCatalogSession(OkHttpClient client, String url) {
    // RegularCatalogSessionFactory has the same shape; the two differ in the URL qualifier and in
    // the SessionFactory method they call. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createAuthorizedCatalogSession(client, url));
  }
}
