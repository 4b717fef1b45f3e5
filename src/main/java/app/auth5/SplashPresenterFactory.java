/*
 * Builds SplashViewModel objects from five provider-supplied services plus a deeplink flag that is
 * known only at call time. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get resolves each provider and passes the values, with the flag, to
 * newInstance, which calls the SplashViewModel constructor. newInstance can also be called
 * directly with ready values, skipping the providers.
 */
package app.auth5;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.authorization.AuthorizationService;
import app.lifecycle.LoginResultHandler;
import app.preferences.UserPreferences;
import app.util4.ConnectivityMonitor;
import authorization.AuthUseCase;
import javax.inject.Provider;
import net.bravatec.livephish.ui.activity.splash.SplashViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashPresenterFactory {
  /**
   * Each provider is read once per get call and never at construction.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<LoginResultHandler> lifecycleServiceProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public SplashPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<LoginResultHandler> lifecycleServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.lifecycleServiceProvider = lifecycleServiceProvider;
    this.userStorageProvider = userStorageProvider;
  }

  // The deeplink flag is supplied by the caller; the other dependencies come from the providers.
  public SplashViewModel get(boolean hasDeeplink) {
    // Every call builds a new SplashViewModel. The arguments follow newInstance's parameter order,
    // and because all six parameter types differ, a swapped pair fails to compile.
    return newInstance(connectivityMonitorProvider.get(), authUseCaseProvider.get(), authorizationServiceProvider.get(), lifecycleServiceProvider.get(), userStorageProvider.get(), hasDeeplink);
  }

  public static SplashPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<LoginResultHandler> lifecycleServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new SplashPresenterFactory(connectivityMonitorProvider, authUseCaseProvider, authorizationServiceProvider, lifecycleServiceProvider, userStorageProvider);
  }

  public static SplashViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AuthUseCase authUseCase, AuthorizationService authorizationService,
      LoginResultHandler lifecycleService, UserPreferences userStorage, boolean hasDeeplink) {
    // Passes the values through unchanged, in the same order, to the constructor; no null checks
    // are made here.
    return new SplashViewModel(connectivityMonitor, authUseCase, authorizationService, lifecycleService, userStorage, hasDeeplink);
  }
}
