/*
 * Supplies an AuthorizationInterceptor built from a ClientCredentialsManager via
 * AuthModule.provideClientCredentialsService. It parallels AuthHeaderFactory, which builds the
 * same interceptor type from a session manager instead.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import oauth.AuthorizationInterceptor;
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
public final class BackendServiceFactory implements Factory<AuthorizationInterceptor> {
  // Resolved lazily in get(), so the manager is not created until an interceptor is requested.
  private final Provider<ClientCredentialsManager> backendClientProvider;

  public BackendServiceFactory(Provider<ClientCredentialsManager> backendClientProvider) {
    this.backendClientProvider = backendClientProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Each call resolves the manager and invokes the module method again. This factory keeps no
    // instance of its own.
    return provide(backendClientProvider.get());
  }

  public static BackendServiceFactory create(
      Provider<ClientCredentialsManager> backendClientProvider) {
    return new BackendServiceFactory(backendClientProvider);
  }

  public static AuthorizationInterceptor provide(ClientCredentialsManager backendClient) {
    // The module method must not return null. If it does, an exception is thrown here instead of
    // null being handed on.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideClientCredentialsService(backendClient));
  }
}
