/*
 * Produces AnalyticsPreferences from a KeyValueStore by passing the store, read from its provider,
 * to AppModule.INSTANCE.provideNetworkClient. Both get() and the static provideAnalyticsStorage
 * end in that module call, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.analytics.AnalyticsPreferences;
import app.storage.KeyValueStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsStorageFactory implements Factory<AnalyticsPreferences> {
  private final Provider<KeyValueStore> storageManagerProvider;

  public AnalyticsStorageFactory(Provider<KeyValueStore> storageManagerProvider) {
    // The store is not fetched here. It is read only when get() runs, once per call.
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public AnalyticsPreferences get() {
    return provideAnalyticsStorage(storageManagerProvider.get());
  }

  public static AnalyticsStorageFactory create(Provider<KeyValueStore> storageManagerProvider) {
    return new AnalyticsStorageFactory(storageManagerProvider);
  }

  public static AnalyticsPreferences provideAnalyticsStorage(KeyValueStore storageManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkClient(storageManager));
  }
}
