/*
 * Supplies a singleton-scoped SessionCallback by passing a LogoutHandler from its provider to
 * DisposableModule.INSTANCE.provideDisposable.
 */
package app.di6;

import app.auth3.SessionCallback;
import app.core.LogoutHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLogoutHandlerFactory implements Factory<SessionCallback> {
  /**
   * This is held as a Provider, not an instance, so the LogoutHandler is resolved only when get()
   * runs, not when the factory is constructed.
   */
  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  public AppLogoutHandlerFactory(Provider<LogoutHandler> appLogoutHandlerProvider) {
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
  }

  @Override
  public app.auth3.SessionCallback get() {
    return provideAppLogoutHandler(appLogoutHandlerProvider.get());
  }

  public static AppLogoutHandlerFactory create(Provider<LogoutHandler> appLogoutHandlerProvider) {
    return new AppLogoutHandlerFactory(appLogoutHandlerProvider);
  }

  public static SessionCallback provideAppLogoutHandler(LogoutHandler appLogoutHandler) {
    // A null from provideDisposable makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(DisposableModule.INSTANCE.provideDisposable(appLogoutHandler));
  }
}
