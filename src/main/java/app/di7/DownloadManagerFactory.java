/*
 * Supplies the singleton-scoped FreeSpaceChecker by passing the application Context, a
 * SubscriptionProvider, DownloadSettingsStorage and a StorageConfig to
 * ConnectivityModule.provideConnectivityController. create stores the four providers. get()
 * fetches one value from each, left to right in field order, and newInstance makes the module call
 * and the null check. No instance is kept, so each get() repeats all four fetches.
 */
package app.di7;

import android.content.Context;
import app.di.StorageConfig;
import app.preferences.DownloadSettingsStorage;
import subscription.SubscriptionProvider;
import app.util4.FreeSpaceChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadManagerFactory implements Factory<FreeSpaceChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<DownloadSettingsStorage> downloadSettingsStorageProvider;

  /**
   * DownloadSettingsFactory builds a StorageConfig binding from the Context and
   * DownloadSettingsStorage, so settings storage can reach the module both directly and through
   * this config.
   */
  private final Provider<StorageConfig> storageHolderProvider;

  public DownloadManagerFactory(Provider<Context> contextProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider,
      Provider<StorageConfig> storageHolderProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.downloadSettingsStorageProvider = downloadSettingsStorageProvider;
    this.storageHolderProvider = storageHolderProvider;
  }

  @Override
  public FreeSpaceChecker get() {
    return newInstance(contextProvider.get(), subscriptionProvider.get(), downloadSettingsStorageProvider.get(), storageHolderProvider.get());
  }

  public static DownloadManagerFactory create(Provider<Context> contextProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider,
      Provider<StorageConfig> storageHolderProvider) {
    return new DownloadManagerFactory(contextProvider, subscriptionProvider, downloadSettingsStorageProvider, storageHolderProvider);
  }

  public static FreeSpaceChecker newInstance(Context context, SubscriptionProvider subscriptionProvider,
      DownloadSettingsStorage downloadSettingsStorage, StorageConfig storageHolder) {
    // The module method's result must be a FreeSpaceChecker, the type this binding supplies; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ConnectivityModule.INSTANCE.provideConnectivityController(context, subscriptionProvider, downloadSettingsStorage, storageHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
