package app.di.module;

import app.download.DeviceIdProvider;
import app.download.ProviderAvailability;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import cast.DefaultCastCustomDataProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StreamPermissionsFactory implements Factory<DefaultCastCustomDataProvider> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<ProviderAvailability> userStreamPermissionsProvider;

  public StreamPermissionsFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ProviderAvailability> userStreamPermissionsProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userStreamPermissionsProvider = userStreamPermissionsProvider;
  }

  @Override
  public DefaultCastCustomDataProvider get() {
    return provideStreamPermissions(subscriptionProvider.get(), userStorageProvider.get(), deviceIdProvider.get(), userStreamPermissionsProvider.get());
  }

  public static StreamPermissionsFactory create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ProviderAvailability> userStreamPermissionsProvider) {
    return new StreamPermissionsFactory(subscriptionProvider, userStorageProvider, deviceIdProvider, userStreamPermissionsProvider);
  }

  public static DefaultCastCustomDataProvider provideStreamPermissions(
      SubscriptionProvider subscriptionProvider, UserPreferences userStorage,
      DeviceIdProvider deviceIdProvider, ProviderAvailability userStreamPermissions) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchController(subscriptionProvider, userStorage, deviceIdProvider, userStreamPermissions));
  }
}
