package billing.plan;

import as.l_2;
import as.t_2;

import du.c_2;

/**
 * Adapts the delegate factory to PaywallViewModelFactory. The caller passes the screen, plan, mode
 * and trigger, and the delegate adds the injected services.
 */
@as.e_2
public final class SubscriptionFlowAssistedFactory implements PaywallViewModelFactory {
  private final SubscriptionFlowDelegateFactory delegateFactory;

  SubscriptionFlowAssistedFactory(SubscriptionFlowDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Same instance type as createProvider, wrapped by l_2.a; only the declared return type differs.
   */
  public static c_2<PaywallViewModelFactory> provide(
      SubscriptionFlowDelegateFactory delegateFactory) {
    return l_2.a(new SubscriptionFlowAssistedFactory(delegateFactory));
  }

  public static t_2<PaywallViewModelFactory> createProvider(
      SubscriptionFlowDelegateFactory delegateFactory) {
    return l_2.a(new SubscriptionFlowAssistedFactory(delegateFactory));
  }

  @Override
  public PaywallViewModel create(String previousScreen, BillingCycle initialPlan,
      SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger){
    return delegateFactory.createFlow(previousScreen, initialPlan, mode, subscriptionFlowTrigger);
  }
}
