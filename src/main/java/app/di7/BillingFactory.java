/*
 * Builds the billing2.BillingManager this factory supplies from four inputs: an
 * app.billing2.BillingManager, a SubscriptionManager2, a SubscriptionProvider and UserPreferences.
 * These are handed to CoreServiceModule's provideAuthService. get() resolves all four providers on
 * every call and returns the module's result after a null check. The class holds only the
 * providers and never a built instance.
 */
package app.di7;

import app.billing2.BillingManager;
import subscription.SubscriptionManager2;
import subscription.SubscriptionProvider;
import app.preferences.UserPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BillingFactory implements Factory<billing2.BillingManager> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public BillingFactory(Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static BillingFactory create(Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new BillingFactory(billingManagerProvider, subscriptionManagerProvider, subscriptionProvider, userStorageProvider);
  }

  public static billing2.BillingManager provideBilling(BillingManager billingManager,
      SubscriptionManager2 subscriptionManager, SubscriptionProvider subscriptionProvider,
      UserPreferences userStorage) {
    // A null from provideAuthService raises a NullPointerException at this point, so callers of
    // provideBilling and get() never receive null.
    return Preconditions.checkNotNullFromProvides(CoreServiceModule.INSTANCE.provideAuthService(billingManager, subscriptionManager, subscriptionProvider, userStorage));
  }

  @Override
  public billing2.BillingManager get() {
    return provideBilling(billingManagerProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), userStorageProvider.get());
  }
}
