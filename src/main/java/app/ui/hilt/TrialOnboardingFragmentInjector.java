/*
 * Dagger members injector that fills five fields of a TrialOnboardingFragment from providers.
 * injectMembers fetches each provider once per call, delegates the first four to the static
 * helpers of MviFragmentMembersInjector and OnboardingFragmentMembersInjector, then writes the
 * last with this class's own helper. The helpers run in the written order, so a provider that
 * throws leaves earlier fields set and later ones unset.
 */
package app.ui.hilt;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.login.Navigator;
import app.login.OnboardingFactoryProvider;
import app.login.OnboardingFragmentMembersInjector;
import navigation.Pathfinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TrialOnboardingFragmentInjector implements MembersInjector<TrialOnboardingFragment> {
    /**
     * Held as providers so nothing is resolved until injectMembers runs.
     */
    private final Provider<OfflineStatusManager> offlineStatusProvider;
    private final Provider<Pathfinder> pathfinderProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<OnboardingFactoryProvider> viewModelFactoryProvider;

    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    public TrialOnboardingFragmentInjector(Provider<OfflineStatusManager> offlineStatusProvider,
                                           Provider<Pathfinder> pathfinderProvider,
                                           Provider<Navigator> navigatorProvider,
                                           Provider<OnboardingFactoryProvider> viewModelFactoryProvider,
                                           Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.offlineStatusProvider = offlineStatusProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order, returned as a
     * MembersInjector.
     */
    public static MembersInjector<TrialOnboardingFragment> create(Provider<OfflineStatusManager> offlineStatusProvider,
                                                      Provider<Pathfinder> pathfinderProvider,
                                                      Provider<Navigator> navigatorProvider,
                                                      Provider<OnboardingFactoryProvider> viewModelFactoryProvider,
                                                      Provider<AnalyticsTracker> analyticsServiceProvider) {
        return new TrialOnboardingFragmentInjector(offlineStatusProvider, pathfinderProvider, navigatorProvider, viewModelFactoryProvider, analyticsServiceProvider);
    }

    /**
     * Writes the AnalyticsTracker into the fragment's viewModelFactory field; callable on its own
     * when the value is already at hand.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.login.onboarding.trial.TrialOnboardingFragment.analyticsService")
    public static void injectAnalyticsService(TrialOnboardingFragment instance, AnalyticsTracker analyticsService) {
        instance.viewModelFactory = analyticsService;
    }

    /**
     * Moves from the MviFragment-level fields through the OnboardingFragment-level ones to this
     * class's own field, in the same order as the providers are declared.
     */
    @Override
    public void injectMembers(TrialOnboardingFragment instance) {
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinderProvider.get());
        OnboardingFragmentMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        OnboardingFragmentMembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
    }
}
