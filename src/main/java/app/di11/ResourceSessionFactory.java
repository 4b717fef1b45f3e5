/*
 * Creates a Retrofit from an OkHttpClient and a URL string via
 * SessionFactory.createRegularUserSession; the URL's qualifier in the metadata is
 * ResourceServiceUrl. get() reads both providers each time, and the static provideResourceSession
 * rejects a null result.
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
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.ResourceServiceUrl"})
@DaggerGenerated
public final class ResourceSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public ResourceSessionFactory(Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is kept; each call reads both providers and calls SessionFactory again.
    return provideResourceSession(clientProvider.get(), urlProvider.get());
  }

  public static ResourceSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new ResourceSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideResourceSession(OkHttpClient client, String url) {
    // A null Retrofit from createRegularUserSession raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createRegularUserSession(client, url));
  }
}
