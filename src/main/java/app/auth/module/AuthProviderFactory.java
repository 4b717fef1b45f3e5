/*
 * Builds the AuthorizationSessionManager from three dependencies: an AuthTokenStorage, a
 * SessionRepository and an SsoAuthorizationManager. These are the types that StorageFactory,
 * CredentialsFactory and ConfigurationFactory produce. get() resolves all three and hands them to
 * provide(), which passes them in that order to AuthModule.provideAuthorizer.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthProviderFactory implements Factory<app.auth3.AuthorizationSessionManager> {
  private final Provider<app.auth3.AuthTokenStorage> storageProvider;

  // Supplies the SessionRepository, which becomes the second argument of provideAuthorizer.
  private final Provider<app.auth3.SessionRepository> credentialsProvider;

  // Supplies the SsoAuthorizationManager, which becomes the third argument.
  private final Provider<sso.identity.SsoAuthorizationManager> configProvider;

  public AuthProviderFactory(Provider<app.auth3.AuthTokenStorage> storageProvider,
      Provider<app.auth3.SessionRepository> credentialsProvider,
      Provider<sso.identity.SsoAuthorizationManager> configProvider) {
    this.storageProvider = storageProvider;
    this.credentialsProvider = credentialsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public app.auth3.AuthorizationSessionManager get() {
    // The providers are resolved left to right, storage first, before the module method runs. If
    // any of them throws, no manager is built.
    return provide(storageProvider.get(), credentialsProvider.get(), configProvider.get());
  }

  public static AuthProviderFactory create(Provider<app.auth3.AuthTokenStorage> storageProvider,
      Provider<app.auth3.SessionRepository> credentialsProvider,
      Provider<sso.identity.SsoAuthorizationManager> configProvider) {
    return new AuthProviderFactory(storageProvider, credentialsProvider, configProvider);
  }

  public static app.auth3.AuthorizationSessionManager provide(app.auth3.AuthTokenStorage storage,
      app.auth3.SessionRepository credentials, sso.identity.SsoAuthorizationManager config) {
    // A null result from provideAuthorizer is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthorizer(storage, credentials, config));
  }
}
