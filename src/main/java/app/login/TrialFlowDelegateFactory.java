/*
 * Adapts AuthFlowFactory to OnboardingFactoryProvider by forwarding the trial flag of
 * createFactory to AuthFlowFactory.get, which builds a new view model factory on each call.
 */
package app.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Delegate of {@link AuthFlowFactory}.
 */
@DaggerGenerated
public final class TrialFlowDelegateFactory implements OnboardingFactoryProvider {
  private final AuthFlowFactory delegateFactory;

  TrialFlowDelegateFactory(AuthFlowFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnboardingViewModelFactory createFactory(boolean isTrialFlowEnabled) {
    return delegateFactory.get(isTrialFlowEnabled);
  }

  public static Provider<OnboardingFactoryProvider> create(AuthFlowFactory delegateFactory) {
    // InstanceFactory returns this one wrapper from every get, so all injections share a single
    // delegate.
    return InstanceFactory.create(new TrialFlowDelegateFactory(delegateFactory));
  }

  /**
   * Same wrapper as create, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<OnboardingFactoryProvider> createProvider(AuthFlowFactory delegateFactory) {
    return InstanceFactory.create(new TrialFlowDelegateFactory(delegateFactory));
  }
}
