/*
 * create stores the two suppliers, and get() fetches the RenmeFenProvider value before the
 * Activity and hands both to newInstance. newInstance calls FragmentActivityModule and rejects a
 * null result. Nothing is kept between calls, so each get() fetches both values and calls the
 * module again.
 */
package app.di7;

import android.app.Activity;
import billing2.SubscriptionUpgradeNotifier;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;

/**
 * Activity-scoped: builds SubscriptionUpgradeNotifier through provideFragmentHost, from
 * RenmeFenProvider and the current Activity.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PolicyActivityFactory implements Factory<SubscriptionUpgradeNotifier> {
  private final Provider<RenmeFenProvider> policyProvider;

  /**
   * Asked on every get(), after policyProvider, so if policyProvider throws, this provider is
   * never called.
   */
  private final Provider<Activity> activityProvider;

  public PolicyActivityFactory(Provider<RenmeFenProvider> policyProvider,
      Provider<Activity> activityProvider) {
    this.policyProvider = policyProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionUpgradeNotifier get() {
    return newInstance(policyProvider.get(), activityProvider.get());
  }

  public static PolicyActivityFactory create(Provider<RenmeFenProvider> policyProvider,
      Provider<Activity> activityProvider) {
    return new PolicyActivityFactory(policyProvider, activityProvider);
  }

  public static SubscriptionUpgradeNotifier newInstance(RenmeFenProvider policyProvider,
      Activity activity) {
    // A null from provideFragmentHost throws NullPointerException with this message.
    return Preconditions.checkNotNull(FragmentActivityModule.INSTANCE.provideFragmentHost(policyProvider, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
