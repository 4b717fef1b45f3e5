/*
 * Supplies a singleton-scoped StorageKeyProvider built by
 * PlaybackModule.INSTANCE.providePlaybackSource from a StorageManager. Its type is the second
 * input taken by the UserDataStore, UserSession, UserSettings and UserStorageCache factories in
 * this package, which pair it with a StorageManager of their own.
 */
package app.di6;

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
public final class StorageDirectoryFactory implements Factory<StorageKeyProvider> {
  private final Provider<StorageManager> storageManagerProvider;

  public StorageDirectoryFactory(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public app.storage.keys.StorageKeyProvider get() {
    // The StorageManager is resolved on each call, and the module builds a new key provider each
    // time; reuse depends on a cache outside this class.
    return provideStorageDirectory(storageManagerProvider.get());
  }

  public static StorageDirectoryFactory create(Provider<StorageManager> storageManagerProvider) {
    return new StorageDirectoryFactory(storageManagerProvider);
  }

  public static app.storage.keys.StorageKeyProvider provideStorageDirectory(StorageManager storageManager) {
    // A null key provider throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackSource(storageManager));
  }
}
