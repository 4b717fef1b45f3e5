/*
 * Supplies PlayerPreferences built from a KeyValueStore and a KeyProvider through
 * ServiceModule.providePlayerPreferences, rejecting a null result. get() resolves both providers
 * each time it runs and keeps no instance. Reuse therefore depends on the Singleton scope being
 * honored by whatever holds this factory.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.prefs.KeyProvider;
import app.queue2.PlayerPreferences;
import app.storage.KeyValueStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<PlayerPreferences> {
  private final Provider<KeyValueStore> storageManagerProvider;

  private final Provider<KeyProvider> storageKeyProvider;

  public StorageFactory(Provider<KeyValueStore> storageManagerProvider,
      Provider<KeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public PlayerPreferences get() {
    // storageManagerProvider is read before storageKeyProvider, matching provideStorage's
    // parameter order; swapping them would not compile since the types differ.
    return provideStorage(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static StorageFactory create(Provider<KeyValueStore> storageManagerProvider,
      Provider<KeyProvider> storageKeyProvider) {
    return new StorageFactory(storageManagerProvider, storageKeyProvider);
  }

  public static PlayerPreferences provideStorage(KeyValueStore storageManager,
      KeyProvider storageKeyProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePlayerPreferences(storageManager, storageKeyProvider));
  }
}
