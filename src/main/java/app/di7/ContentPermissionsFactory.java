/*
 * Dagger factory for the singleton-scoped AccessController, which
 * AppServicesModule.INSTANCE.provideSettingsStore builds from a SubscriptionProvider.
 */
package app.di7;

import app.api2.AccessController;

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
public final class ContentPermissionsFactory implements Factory<AccessController> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public ContentPermissionsFactory(Provider<SubscriptionProvider> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AccessController get() {
    // A SubscriptionProvider is taken from the provider on each call and passed to the module.
    return provideContentPermissions(subscriptionProvider.get());
  }

  public static ContentPermissionsFactory create(
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new ContentPermissionsFactory(subscriptionProvider);
  }

  public static AccessController provideContentPermissions(
      SubscriptionProvider subscriptionProvider) {
    // The module method is named provideSettingsStore, but its result is returned as the
    // AccessController. Dagger's check throws if that result is null.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideSettingsStore(subscriptionProvider));
  }
}
