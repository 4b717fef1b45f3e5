/*
 * Fills four fields of an OnboardingFragment from stored providers. injectMembers first hands the
 * inherited stateManager and session fields to MviFragmentMembersInjector's static setters, then
 * sets navigator and factoryProvider, resolving each provider once per call. The
 * OnboardingFactoryProvider it injects is the interface TrialFlowDelegateFactory implements, so
 * the fragment receives a maker of view model factories that takes the trial flag in
 * createFactory.
 */
package app.login;

import androidx.viewbinding.ViewBinding;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import navigation.Pathfinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingFragmentMembersInjector<Binding extends ViewBinding> implements MembersInjector<OnboardingFragment<Binding>> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Yields the factory maker, not a view model factory; each createFactory call on it builds a new
   * one.
   */
  private final Provider<OnboardingFactoryProvider> viewModelFactoryProvider;

  public OnboardingFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<Navigator> navigatorProvider,
      Provider<OnboardingFactoryProvider> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <Binding extends ViewBinding> MembersInjector<OnboardingFragment<Binding>> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<Navigator> navigatorProvider,
      Provider<OnboardingFactoryProvider> viewModelFactoryProvider) {
    return new OnboardingFragmentMembersInjector<Binding>(offlineStatusManagerProvider, pathfinderProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment<Binding> instance) {
    // Reusing the base setters keeps the inherited fields filled the same way as for any
    // BaseBindingFragment.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature strings are metadata; only the assignment in each setter changes the fragment.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.login.onboarding.OnboardingFragment.navigator")
  public static <Binding extends ViewBinding> void injectNavigator(
      OnboardingFragment<Binding> instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.login.onboarding.OnboardingFragment.viewModelFactory")
  public static <Binding extends ViewBinding> void injectViewModelFactory(
      OnboardingFragment<Binding> instance, OnboardingFactoryProvider viewModelFactory) {
    // The value arrives as viewModelFactory but is stored in the field named factoryProvider.
    instance.factoryProvider = viewModelFactory;
  }
}
