/*
 * Supplies singleton-scoped DownloadSettingsStorage from
 * PlaybackModule.INSTANCE.providePlaybackController, built from a StorageManager and a
 * StorageKeyProvider. Its inputs match those of the UserDataStore, UserSession and UserSettings
 * factories.
 */
package app.di6;

import app.preferences.DownloadSettingsStorage;
import app.storage.StorageManager;
import app.storage.keys.StorageKeyProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStorageCacheFactory implements Factory<DownloadSettingsStorage> {
  private final Provider<StorageManager> storageManagerProvider;

  /**
   * This provider yields the key source handed to the module alongside the StorageManager, and it
   * is resolved on each call.
   */
  private final Provider<StorageKeyProvider> storageKeyProvider;

  public UserStorageCacheFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public app.preferences.DownloadSettingsStorage get() {
    // The StorageManager is fetched before the StorageKeyProvider, matching
    // provideUserStorageCache. An exception from either stops the call before the module runs.
    return provideUserStorageCache(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static UserStorageCacheFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new UserStorageCacheFactory(storageManagerProvider, storageKeyProvider);
  }

  public static DownloadSettingsStorage provideUserStorageCache(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null storage object from providePlaybackController is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackController(storageManager, storageKeyProvider));
  }
}
