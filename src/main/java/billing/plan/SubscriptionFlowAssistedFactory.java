/*
 * Implements PaywallViewModelFactory by forwarding the four arguments of each create call to
 * SubscriptionFlowDelegateFactory.createFlow, which adds the injected dependencies. provide and
 * createProvider each wrap a new instance in an InstanceFactory.
 */
package billing.plan;

import dagger.internal.InstanceFactory;


@dagger.internal.DaggerGenerated
public final class SubscriptionFlowAssistedFactory implements PaywallViewModelFactory {
  private final SubscriptionFlowDelegateFactory delegateFactory;

  /**
   * Package-private; other code gets instances through provide or createProvider.
   */
  SubscriptionFlowAssistedFactory(SubscriptionFlowDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Same instance type as createProvider, wrapped by InstanceFactory.a; only the declared return type differs.
   */
  public static javax.inject.Provider<PaywallViewModelFactory> provide(
      SubscriptionFlowDelegateFactory delegateFactory) {
    return InstanceFactory.create(new SubscriptionFlowAssistedFactory(delegateFactory));
  }

  public static dagger.internal.Provider<PaywallViewModelFactory> createProvider(
      SubscriptionFlowDelegateFactory delegateFactory) {
    return InstanceFactory.create(new SubscriptionFlowAssistedFactory(delegateFactory));
  }

  @Override
  public PaywallViewModel create(String previousScreen, BillingCycle initialPlan,
      SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger){
    // A fresh PaywallViewModel comes back on every call; nothing is cached here.
    return delegateFactory.createFlow(previousScreen, initialPlan, mode, subscriptionFlowTrigger);
  }
}
