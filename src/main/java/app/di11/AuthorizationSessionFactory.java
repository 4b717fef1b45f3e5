/*
 * Produces a Retrofit from an OkHttpClient and a URL string through
 * SessionFactory.createRegularSession. get() reads both providers on each call and delegates to
 * the static provideAuthorizationSession, which rejects a null result.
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
 * The first qualifier is AuthorizationSession from the oauth qualifier package, whereas most
 * session factories here list SessionApi.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.AuthorizationSession", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"})
@DaggerGenerated
public final class AuthorizationSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public AuthorizationSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached; each call reads both providers and runs createRegularSession again.
    return provideAuthorizationSession(clientProvider.get(), urlProvider.get());
  }

  public static AuthorizationSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new AuthorizationSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideAuthorizationSession(OkHttpClient client, String url) {
    // A null Retrofit from createRegularSession raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createRegularSession(client, url));
  }
}
