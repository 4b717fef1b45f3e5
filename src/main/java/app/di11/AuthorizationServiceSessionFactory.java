/*
 * Creates a Retrofit from an OkHttpClient and a URL string: get() reads both providers and passes
 * them to SessionFactory.createAuthorizationSession, and a null result fails. Several session
 * factories in this package have the same shape and differ only in the SessionFactory method they
 * call.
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
 * Lists SessionApi, the same qualifier that the service factories in this package record for their
 * Retrofit input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"})
@DaggerGenerated
public final class AuthorizationServiceSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public AuthorizationServiceSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read again on every call, so each get() asks SessionFactory for a new
    // Retrofit.
    return provideAuthorizationServiceSession(clientProvider.get(), urlProvider.get());
  }

  public static AuthorizationServiceSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new AuthorizationServiceSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideAuthorizationServiceSession(OkHttpClient client, String url) {
    // AuthorizationSessionFactory takes the same kinds of client and URL but calls
    // createRegularSession, whereas this factory calls createAuthorizationSession.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createAuthorizationSession(client, url));
  }
}
