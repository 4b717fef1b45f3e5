package app.ui.hilt;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.login.Navigator;
import app.login.OnboardingFactoryProvider;
import app.login.OnboardingFragmentMembersInjector;
import app.pathfinder.Pathfinder;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

@e_2
@w_2
public final class TrialOnboardingFragmentInjector implements g_2<TrialOnboardingFragment> {
    private final c_2<OfflineStatusManager> offlineStatusProvider;
    private final c_2<Pathfinder> pathfinderProvider;

    private final c_2<Navigator> navigatorProvider;

    private final c_2<OnboardingFactoryProvider> viewModelFactoryProvider;

    private final c_2<AnalyticsTracker> analyticsServiceProvider;

    /**
     * Providers are stored, not values. Nothing is resolved until injectMembers runs.
     */
    public TrialOnboardingFragmentInjector(c_2<OfflineStatusManager> offlineStatusProvider,
                                           c_2<Pathfinder> pathfinderProvider,
                                           c_2<Navigator> navigatorProvider,
                                           c_2<OnboardingFactoryProvider> viewModelFactoryProvider,
                                           c_2<AnalyticsTracker> analyticsServiceProvider) {
        this.offlineStatusProvider = offlineStatusProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static g_2<TrialOnboardingFragment> create(c_2<OfflineStatusManager> offlineStatusProvider,
                                                      c_2<Pathfinder> pathfinderProvider,
                                                      c_2<Navigator> navigatorProvider,
                                                      c_2<OnboardingFactoryProvider> viewModelFactoryProvider,
                                                      c_2<AnalyticsTracker> analyticsServiceProvider) {
        return new TrialOnboardingFragmentInjector(offlineStatusProvider, pathfinderProvider, navigatorProvider, viewModelFactoryProvider, analyticsServiceProvider);
    }

    @k_2("net.bravatec.livephish.ui.login.onboarding.trial.TrialOnboardingFragment.analyticsService")
    public static void injectAnalyticsService(TrialOnboardingFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @Override
    public void injectMembers(TrialOnboardingFragment instance) {
        // Inherited fields are set first, then OnboardingFragment's, and then the field declared
        // on TrialOnboardingFragment. Each provider's get() runs exactly once per call. If one
        // throws, the fields after it stay unset.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinderProvider.get());
        OnboardingFragmentMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        OnboardingFragmentMembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
    }
}
