/*
 * Supplies an OkHttp Authenticator by handing an AuthorizationSessionManager to
 * AuthModule.provideAuthorizationClient. It takes the same input type as AuthHeaderFactory, so the
 * authenticator and the interceptor are both built from a session manager.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Authenticator;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthInterceptorFactory implements Factory<Authenticator> {
  private final Provider<app.auth3.AuthorizationSessionManager> authProvider;

  public AuthInterceptorFactory(Provider<app.auth3.AuthorizationSessionManager> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public Authenticator get() {
    // Holds no instance. Each call resolves the manager and runs the module method anew, so any
    // reuse depends on how the supplied provider is scoped.
    return provide(authProvider.get());
  }

  public static AuthInterceptorFactory create(
      Provider<app.auth3.AuthorizationSessionManager> authProvider) {
    return new AuthInterceptorFactory(authProvider);
  }

  public static Authenticator provide(app.auth3.AuthorizationSessionManager auth) {
    // A null result from the module method raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthorizationClient(auth));
  }
}
