/*
 * Dagger factory turning an AuthorizationService into a TokenSource via
 * ServiceModule.provideSessionProxy. SessionManagerFactory yields that AuthorizationService type
 * and FavoritesServiceFactory consumes the TokenSource, so the three factories form one chain.
 */
package app.di11;

import app.authorization.AuthorizationService;
import app.authorization.TokenSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SessionProxyFactory implements Factory<TokenSource> {
  /**
   * Looked up only inside get(), so building this factory builds nothing upstream; a TokenSource
   * request is what pulls the chain.
   */
  private final Provider<AuthorizationService> authorizationService;

  public SessionProxyFactory(Provider<AuthorizationService> authorizationService) {
    this.authorizationService = authorizationService;
  }

  public static SessionProxyFactory create(Provider<AuthorizationService> authorizationService) {
    return new SessionProxyFactory(authorizationService);
  }

  /**
   * Throws NullPointerException if provideSessionProxy returns null.
   */
  public static TokenSource provideSessionProxy(AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionProxy(authorizationService));
  }

  @Override
  public TokenSource get() {
    // Each get() resolves the provider once and calls the module once.
    return provideSessionProxy(authorizationService.get());
  }
}
