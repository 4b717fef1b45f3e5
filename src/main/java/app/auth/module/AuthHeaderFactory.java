/*
 * Supplies an AuthorizationInterceptor to the dependency graph: get() resolves an
 * AuthorizationSessionManager from its provider and passes it to the static provide(), which
 * delegates to AuthModule.provideAuthorizationService.
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import oauth.AuthorizationInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthHeaderFactory implements Factory<AuthorizationInterceptor> {
  // The session manager is pulled only when get() runs, so creating this factory does not create
  // the manager.
  private final Provider<app.auth3.AuthorizationSessionManager> authProvider;

  public AuthHeaderFactory(Provider<app.auth3.AuthorizationSessionManager> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // There is no caching here, so each call resolves the manager again and calls the module
    // method again.
    return provide(authProvider.get());
  }

  public static AuthHeaderFactory create(
      Provider<app.auth3.AuthorizationSessionManager> authProvider) {
    return new AuthHeaderFactory(authProvider);
  }

  public static AuthorizationInterceptor provide(app.auth3.AuthorizationSessionManager auth) {
    // If the module method returns null, this throws instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthorizationService(auth));
  }
}
