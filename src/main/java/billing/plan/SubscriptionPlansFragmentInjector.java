/*
 * Declares the entry point that BaseBindingFragment casts its generated component to, so that this
 * single method can inject a SubscriptionPlansFragment.
 */
package billing.plan;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

/** Injector entry point for {@link SubscriptionPlansFragment}. */
@OriginatingElement(topLevelClass = SubscriptionPlansFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface SubscriptionPlansFragmentInjector {
  void injectSubscriptionPlansFragment(SubscriptionPlansFragment subscriptionPlansFragment);
}
