/*
 * Produces an AuthenticatorService from a Retrofit instance and a String client id via
 * AuthModule.provideTokenStore. It takes the same two inputs as BackendClientFactory, but it feeds
 * CredentialsFactory rather than the client-credentials chain.
 */
package app.auth.module;

import app.oauth.AuthenticatorService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.AuthorizationSession",
    "net.bravatec.oauth.di.qualifier.OAuthBackendClientId"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthSessionFactory implements Factory<AuthenticatorService> {
  private final Provider<Retrofit> clientProvider;

  // A plain String, distinguished from other String bindings only by its qualifier.
  private final Provider<String> clientIdProvider;

  public OAuthSessionFactory(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    this.clientProvider = clientProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public AuthenticatorService get() {
    // Both inputs are resolved on each call. This class keeps no result, so any sharing of the
    // service depends on the surrounding scope.
    return provide(clientProvider.get(), clientIdProvider.get());
  }

  public static OAuthSessionFactory create(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    return new OAuthSessionFactory(clientProvider, clientIdProvider);
  }

  public static AuthenticatorService provide(Retrofit client, String clientId) {
    // A null result from provideTokenStore raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideTokenStore(client, clientId));
  }
}
