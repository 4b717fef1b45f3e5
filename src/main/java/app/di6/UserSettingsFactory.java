/*
 * Supplies singleton-scoped PlaybackSettings from PlaybackModule.INSTANCE.provideSeekController,
 * built from a StorageManager and a StorageKeyProvider. Both come from providers resolved only
 * when get() runs.
 */
package app.di6;

import app.preferences.PlaybackSettings;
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
public final class UserSettingsFactory implements Factory<PlaybackSettings> {
  private final Provider<StorageManager> storageManagerProvider;

  /**
   * This is held as a Provider so the key source is created only when get() runs, not when this
   * factory is constructed.
   */
  private final Provider<StorageKeyProvider> storageKeyProvider;

  public UserSettingsFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public app.preferences.PlaybackSettings get() {
    // The StorageManager is resolved before the StorageKeyProvider. The module is called again on
    // each get(), so no settings object is reused here.
    return provideUserSettings(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static UserSettingsFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new UserSettingsFactory(storageManagerProvider, storageKeyProvider);
  }

  public static PlaybackSettings provideUserSettings(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null from provideSeekController throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideSeekController(storageManager, storageKeyProvider));
  }
}
