/*
 * Builds a LoginViaSiriusViewModelFactory from a SiriusLoginNavigator, an AuthService, an
 * AuthorizationService, a LoginResultHandler and an AnalyticsTracker. Being a Factory, it can
 * stand wherever a Provider<LoginViaSiriusViewModelFactory> is expected, such as the one
 * LoginFragmentMembersInjector takes. get() resolves the five providers and forwards them to
 * newInstance, which only calls the constructor.
 */
package login.sirius;

import app.analytics4.AnalyticsTracker;
import app.api2.AuthService;
import app.authorization.AuthorizationService;
import app.lifecycle.LoginResultHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViaSiriusViewModelFactory> {
    private final Provider<SiriusLoginNavigator> navigator;

    private final Provider<AuthService> authRepository;

    private final Provider<AuthorizationService> authorizationService;

    private final Provider<LoginResultHandler> lifecycleService;

    private final Provider<AnalyticsTracker> analyticsService;

    /**
     * Only stores the providers; building the factory triggers no lookups.
     */
    public LoginViewModelFactory(Provider<SiriusLoginNavigator> navigator,
                                 Provider<AuthService> authRepository,
                                 Provider<AuthorizationService> authorizationService,
                                 Provider<LoginResultHandler> lifecycleService,
                                 Provider<AnalyticsTracker> analyticsService) {
        this.navigator = navigator;
        this.authRepository = authRepository;
        this.authorizationService = authorizationService;
        this.lifecycleService = lifecycleService;
        this.analyticsService = analyticsService;
    }

    @Override
    public LoginViaSiriusViewModelFactory get() {
        // Providers are resolved left to right, and repeated calls return separate
        // LoginViaSiriusViewModelFactory objects.
        return newInstance(navigator.get(), authRepository.get(), authorizationService.get(), lifecycleService.get(), analyticsService.get());
    }

    public static LoginViewModelFactory create(Provider<SiriusLoginNavigator> navigator,
                                               Provider<AuthService> authRepository,
                                               Provider<AuthorizationService> authorizationService,
                                               Provider<LoginResultHandler> lifecycleService,
                                               Provider<AnalyticsTracker> analyticsService) {
        return new LoginViewModelFactory(navigator, authRepository, authorizationService, lifecycleService, analyticsService);
    }

    public static LoginViaSiriusViewModelFactory newInstance(SiriusLoginNavigator navigator,
                                                             AuthService authRepository,
                                                             AuthorizationService authorizationService,
                                                             LoginResultHandler lifecycleService,
                                                             AnalyticsTracker analyticsService) {
        // Arguments pass through unchanged in constructor order, with no null checks.
        return new LoginViaSiriusViewModelFactory(navigator, authRepository, authorizationService, lifecycleService, analyticsService);
    }
}
