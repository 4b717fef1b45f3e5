/*
 * Wraps a ClientCredentialsManager as an OkHttp Authenticator through
 * AuthModule.provideClientCredentialsClient. It mirrors AuthInterceptorFactory, but its input is
 * the client-credentials manager rather than the session manager.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Authenticator;
import javax.inject.Provider;
import oauth.clientcredentials.ClientCredentialsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendInterceptorFactory implements Factory<Authenticator> {
  // The manager is resolved only inside get(), so constructing the factory has no side effects.
  private final Provider<ClientCredentialsManager> backendClientProvider;

  public BackendInterceptorFactory(Provider<ClientCredentialsManager> backendClientProvider) {
    this.backendClientProvider = backendClientProvider;
  }

  @Override
  public Authenticator get() {
    // A fresh call is made to the module each time. Nothing is cached on this object.
    return provide(backendClientProvider.get());
  }

  public static BackendInterceptorFactory create(
      Provider<ClientCredentialsManager> backendClientProvider) {
    return new BackendInterceptorFactory(backendClientProvider);
  }

  public static Authenticator provide(ClientCredentialsManager backendClient) {
    // A null Authenticator from the module becomes an exception here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideClientCredentialsClient(backendClient));
  }
}
