/*
 * Bridges NordaRoAssistedFactory to SubscriptionFlowFactory: each create passes its ExclusiveOffer
 * to createFlow and returns the NordaRoViewModelFactory built there. The static methods wrap one
 * new delegating instance in an InstanceFactory, whose get returns that same instance each time.
 */
package nordaro;

import billing.plan.ExclusiveOffer;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

/**
 * Adapts SubscriptionFlowFactory to NordaRoAssistedFactory by forwarding create to createFlow.
 */
@DaggerGenerated
public final class DelegatingSubscriptionFlowFactory implements NordaRoAssistedFactory {
  private final SubscriptionFlowFactory delegateFactory;

  DelegatingSubscriptionFlowFactory(SubscriptionFlowFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NordaRoViewModelFactory create(ExclusiveOffer subscriptionFlowTrigger) {
    return delegateFactory.createFlow(subscriptionFlowTrigger);
  }

  /**
   * Both static methods build identical providers and differ only in the Provider type they
   * return.
   */
  public static Provider<NordaRoAssistedFactory> provider(
      SubscriptionFlowFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingSubscriptionFlowFactory(delegateFactory));
  }

  public static dagger.internal.Provider<NordaRoAssistedFactory> lazyProvider(
      SubscriptionFlowFactory delegateFactory) {
    return InstanceFactory.create(new DelegatingSubscriptionFlowFactory(delegateFactory));
  }
}
