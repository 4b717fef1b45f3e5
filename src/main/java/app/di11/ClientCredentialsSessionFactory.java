/*
 * Creates a Retrofit from an OkHttpClient and a URL string via
 * SessionFactory.createClientCredentialsSession. get() reads both providers on each call and hands
 * them to the static provideClientCredentialsSession, which rejects a null result.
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

/**
 * Lists ClientCredentialsSession from the oauth qualifier package and the same
 * AuthorizationServiceUrl qualifier as AuthorizationSessionFactory and
 * AuthorizationServiceSessionFactory, so all three can draw on one URL binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.ClientCredentialsSession", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"})
@DaggerGenerated
public final class ClientCredentialsSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public ClientCredentialsSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads both providers again; no Retrofit is kept between calls.
    return provideClientCredentialsSession(clientProvider.get(), urlProvider.get());
  }

  public static ClientCredentialsSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new ClientCredentialsSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideClientCredentialsSession(OkHttpClient client, String url) {
    // Of the three factories that take the AuthorizationServiceUrl string, only the SessionFactory
    // method differs; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createClientCredentialsSession(client, url));
  }
}
