/*
 * Lets callers depend on the CastSessionManager type while the concrete object comes from the
 * DefaultCastSessionManager binding, which DefaultCastSessionManagerFactory supplies.
 * RemoteVolumeControllerFactory is one consumer of the resulting interface.
 */
package app.di2;

import app.cast.session.CastSessionManager;
import app.cast.session.DefaultCastSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes a DefaultCastSessionManager under its CastSessionManager type via
 * AppModule.bindCastSessionManager. No qualifier is involved, and the module method runs again on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CastSessionManagerFactory implements Factory<CastSessionManager> {
  /**
   * Resolved on each get(), so any sharing of the underlying manager depends on that binding's
   * scope and not on this factory.
   */
  private final Provider<DefaultCastSessionManager> sessionManagerProvider;

  public CastSessionManagerFactory(Provider<DefaultCastSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CastSessionManager get() {
    return bindCastSessionManager(sessionManagerProvider.get());
  }

  public static CastSessionManagerFactory create(
      Provider<DefaultCastSessionManager> sessionManagerProvider) {
    return new CastSessionManagerFactory(sessionManagerProvider);
  }

  /**
   * A null return from the module method throws NullPointerException instead of reaching the
   * caller.
   */
  public static CastSessionManager bindCastSessionManager(DefaultCastSessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindCastSessionManager(sessionManager));
  }
}
