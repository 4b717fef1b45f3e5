/*
 * Supplies singleton-scoped BannerPreferences from
 * PlaybackModule.INSTANCE.provideVolumeController, using the same
 * StorageManager-plus-StorageKeyProvider inputs as the other preference factories in this package.
 * Both inputs come from providers resolved at get() time.
 */
package app.di6;

import app.preferences.BannerPreferences;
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
public final class UserSessionFactory implements Factory<BannerPreferences> {
  private final Provider<StorageManager> storageManagerProvider;

  /**
   * This provider is resolved lazily on each get(). If it is backed by StorageDirectoryFactory,
   * building it also resolves a StorageManager.
   */
  private final Provider<StorageKeyProvider> storageKeyProvider;

  public UserSessionFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public app.preferences.BannerPreferences get() {
    // The StorageManager is fetched first, then the StorageKeyProvider, matching the parameter
    // order of provideUserSession.
    return provideUserSession(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static UserSessionFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new UserSessionFactory(storageManagerProvider, storageKeyProvider);
  }

  public static BannerPreferences provideUserSession(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null from provideVolumeController throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideVolumeController(storageManager, storageKeyProvider));
  }
}
