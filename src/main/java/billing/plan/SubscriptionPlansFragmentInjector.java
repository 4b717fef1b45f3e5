package billing.plan;

import lr.a_2;

import xq.c_2;

/** Injector entry point for {@link SubscriptionPlansFragment}. */
@a_2(topLevelClass = SubscriptionPlansFragment.class)
@nr.e_2
@vq.e_2(c_2.class)
public interface SubscriptionPlansFragmentInjector {
  /**
   * Called once per fragment from injectFragment, after the component context has been set up.
   */
  void injectSubscriptionPlansFragment(SubscriptionPlansFragment subscriptionPlansFragment);
}
