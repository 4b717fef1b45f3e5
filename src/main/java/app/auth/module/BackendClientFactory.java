/*
 * Produces a ClientCredentialsManager from a Retrofit instance and a String client id, using
 * AuthModule.provideClientCredentials. BackendInterceptorFactory and BackendServiceFactory take
 * this type as their only input.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import oauth.clientcredentials.ClientCredentialsManager;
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
public final class BackendClientFactory implements Factory<ClientCredentialsManager> {
  private final Provider<Retrofit> clientProvider;

  // The input is a plain String, so only its qualifier distinguishes it from the other String
  // bindings in the graph.
  private final Provider<String> clientIdProvider;

  public BackendClientFactory(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    this.clientProvider = clientProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public ClientCredentialsManager get() {
    // Both inputs are resolved on every call. This class stores no result, so a single shared
    // instance depends on the scoping of the surrounding provider.
    return provide(clientProvider.get(), clientIdProvider.get());
  }

  public static BackendClientFactory create(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    return new BackendClientFactory(clientProvider, clientIdProvider);
  }

  public static ClientCredentialsManager provide(Retrofit client, String clientId) {
    // This throws instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideClientCredentials(client, clientId));
  }
}
