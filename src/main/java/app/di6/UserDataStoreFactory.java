/*
 * Supplies singleton-scoped UserPreferences from PlaybackModule.INSTANCE.provideStateController,
 * given a StorageManager and a StorageKeyProvider. The StorageKeyProvider type is what
 * StorageDirectoryFactory builds from its own StorageManager. UserPreferences is in turn the first
 * input of PlaybackControllerFactory.
 */
package app.di6;

import app.preferences.UserPreferences;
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
public final class UserDataStoreFactory implements Factory<UserPreferences> {
  private final Provider<StorageManager> storageManagerProvider;

  /**
   * This provider yields the key source paired with the StorageManager below. It is resolved only
   * when get() runs.
   */
  private final Provider<StorageKeyProvider> storageKeyProvider;

  public UserDataStoreFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public app.preferences.UserPreferences get() {
    // The StorageManager is resolved before the StorageKeyProvider. An exception from either stops
    // the call before the module runs.
    return provideUserDataStore(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static UserDataStoreFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new UserDataStoreFactory(storageManagerProvider, storageKeyProvider);
  }

  public static UserPreferences provideUserDataStore(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null from provideStateController throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideStateController(storageManager, storageKeyProvider));
  }
}
