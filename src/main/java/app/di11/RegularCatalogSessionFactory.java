/*
 * Makes a Retrofit from an OkHttpClient and a URL string via
 * SessionFactory.createRegularCatalogSession; the URL's qualifier in the metadata is
 * RegularCatalogServiceUrl. get() reads both providers on each call, and the static method rejects
 * a null result.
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
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.RegularCatalogServiceUrl"})
@DaggerGenerated
public final class RegularCatalogSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public RegularCatalogSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read every time, so each call yields a Retrofit newly built by
    // SessionFactory.
    return provideRegularCatalogSession(clientProvider.get(), urlProvider.get());
  }

  public static RegularCatalogSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new RegularCatalogSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideRegularCatalogSession(OkHttpClient client, String url) {
    // AuthorizedCatalogSessionFactory differs only in its URL qualifier and SessionFactory method;
    // a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createRegularCatalogSession(client, url));
  }
}
