/*
 * Builds OnboardingViewModelFactory objects from five injected services plus a boolean chosen per
 * call. get resolves each provider at call time and hands the results, with the flag, to the
 * static provideAuthFlow, which only calls the constructor. Providers fill the service arguments
 * while the caller picks isTrialFlowEnabled; TrialFlowDelegateFactory wraps an instance of this
 * class to offer that as createFactory. create just calls the constructor.
 */
package app.login;

import app.analytics4.AnalyticsTracker;
import app.api2.AuthService;
import app.authorization.AuthorizationService;
import app.lifecycle.LoginResultHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthFlowFactory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthService> authRepositoryProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<LoginResultHandler> appLifecycleServiceProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public AuthFlowFactory(Provider<Navigator> navigatorProvider,
      Provider<AuthService> authRepositoryProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<LoginResultHandler> appLifecycleServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.appLifecycleServiceProvider = appLifecycleServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each call resolves all five providers and returns a new factory, so two calls with the same
   * flag still give separate objects.
   */
  public OnboardingViewModelFactory get(boolean isTrialFlowEnabled) {
    return provideAuthFlow(navigatorProvider.get(), authRepositoryProvider.get(), authorizationServiceProvider.get(), appLifecycleServiceProvider.get(), analyticsServiceProvider.get(), isTrialFlowEnabled);
  }

  public static AuthFlowFactory create(Provider<Navigator> navigatorProvider,
      Provider<AuthService> authRepositoryProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<LoginResultHandler> appLifecycleServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new AuthFlowFactory(navigatorProvider, authRepositoryProvider, authorizationServiceProvider, appLifecycleServiceProvider, analyticsServiceProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies need no AuthFlowFactory; arguments
   * go to the constructor in the order received.
   */
  public static OnboardingViewModelFactory provideAuthFlow(Navigator navigator,
      AuthService authRepository, AuthorizationService authorizationService,
      LoginResultHandler appLifecycleService, AnalyticsTracker analyticsService,
      boolean isTrialFlowEnabled) {
    return new OnboardingViewModelFactory(navigator, authRepository, authorizationService, appLifecycleService, analyticsService, isTrialFlowEnabled);
  }
}
