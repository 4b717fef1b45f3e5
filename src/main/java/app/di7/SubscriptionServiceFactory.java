/*
 * Supplies the singleton-scoped UserPlan by fetching a SubscriptionProvider and passing it to
 * AppServicesModule.provideSubscriptionProvider, whose result must be a UserPlan. get() does the
 * fetch and defers to newInstance; no instance is cached here.
 */
package app.di7;

import app.analytics4.UserPlan;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionServiceFactory implements Factory<UserPlan> {
  /**
   * Set once by the constructor and never null-checked.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public SubscriptionServiceFactory(Provider<SubscriptionProvider> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public UserPlan get() {
    return newInstance(subscriptionProvider.get());
  }

  public static SubscriptionServiceFactory create(
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new SubscriptionServiceFactory(subscriptionProvider);
  }

  public static UserPlan newInstance(SubscriptionProvider subscriptionProvider) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(AppServicesModule.INSTANCE.provideSubscriptionProvider(subscriptionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
