/*
 * Dagger factory that exposes an AuthorizationSessionManager as an AuthorizationService through
 * ServiceModule.provideSessionManager. No Retrofit is involved, and AuthorizationService is the
 * type SessionProxyFactory takes to make its TokenSource.
 */
package app.di11;

import app.authorization.AuthorizationService;
import app.auth3.AuthorizationSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No qualifiers are recorded, so this binding is matched by type alone.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SessionManagerFactory implements Factory<AuthorizationService> {
  private final Provider<AuthorizationSessionManager> authorizationSessionManager;

  public SessionManagerFactory(Provider<AuthorizationSessionManager> authorizationSessionManager) {
    this.authorizationSessionManager = authorizationSessionManager;
  }

  public static SessionManagerFactory create(Provider<AuthorizationSessionManager> authorizationSessionManager) {
    return new SessionManagerFactory(authorizationSessionManager);
  }

  /**
   * Throws NullPointerException if provideSessionManager returns null.
   */
  public static AuthorizationService provideSessionManager(AuthorizationSessionManager authorizationSessionManager) {
    // The checked result is the same reference provideSessionManager returned; this class adds
    // only the null check.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionManager(authorizationSessionManager));
  }

  @Override
  public AuthorizationService get() {
    // The session manager is resolved afresh on each get().
    return provideSessionManager(authorizationSessionManager.get());
  }
}
