package app.auth5;

import as.e_2;
import as.w_2;
import as.x_2;
import app.authorization.AuthorizationService;
import app.lifecycle.LoginResultHandler;
import app.preferences.UserPreferences;
import app.util4.ConnectivityMonitor;
import authorization.AuthUseCase;
import du.c_2;
import net.bravatec.livephish.ui.activity.splash.SplashViewModel;

@e_2
@w_2
@x_2
public final class SplashPresenterFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<AuthUseCase> authUseCaseProvider;

  private final c_2<AuthorizationService> authorizationServiceProvider;

  /**
   * Names follow the view model's parameters, not the types: lifecycleService holds a
   * LoginResultHandler and userStorage holds UserPreferences.
   */
  private final c_2<LoginResultHandler> lifecycleServiceProvider;

  private final c_2<UserPreferences> userStorageProvider;

  public SplashPresenterFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AuthUseCase> authUseCaseProvider,
      c_2<AuthorizationService> authorizationServiceProvider,
      c_2<LoginResultHandler> lifecycleServiceProvider,
      c_2<UserPreferences> userStorageProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.lifecycleServiceProvider = lifecycleServiceProvider;
    this.userStorageProvider = userStorageProvider;
  }

  // The deeplink flag is supplied by the caller; the other dependencies come from the providers.
  public SplashViewModel get(boolean hasDeeplink) {
    // Providers are read again on every call and nothing is cached here, so each view model gets
    // what the providers return at that moment.
    return newInstance(connectivityMonitorProvider.get(), authUseCaseProvider.get(), authorizationServiceProvider.get(), lifecycleServiceProvider.get(), userStorageProvider.get(), hasDeeplink);
  }

  /**
   * Only stores the providers; no dependency is fetched until get is called.
   */
  public static SplashPresenterFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AuthUseCase> authUseCaseProvider,
      c_2<AuthorizationService> authorizationServiceProvider,
      c_2<LoginResultHandler> lifecycleServiceProvider,
      c_2<UserPreferences> userStorageProvider) {
    return new SplashPresenterFactory(connectivityMonitorProvider, authUseCaseProvider, authorizationServiceProvider, lifecycleServiceProvider, userStorageProvider);
  }

  /**
   * Builds without providers. The argument order must match the SplashViewModel constructor, with
   * hasDeeplink last.
   */
  public static SplashViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AuthUseCase authUseCase, AuthorizationService authorizationService,
      LoginResultHandler lifecycleService, UserPreferences userStorage, boolean hasDeeplink) {
    return new SplashViewModel(connectivityMonitor, authUseCase, authorizationService, lifecycleService, userStorage, hasDeeplink);
  }
}
