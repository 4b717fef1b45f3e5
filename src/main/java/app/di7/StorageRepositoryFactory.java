/*
 * Supplies the singleton-scoped PreferenceMigrator from a KeyValueStore. get() resolves the store
 * provider and passes the value through the static provideStorage, which calls
 * AudioFormatModule.ConnectivityProviders.providePreferenceMigrator and null-checks the result.
 */
package app.di7;

import app.storage.KeyValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import preferences.migration.PreferenceMigrator;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageRepositoryFactory implements Factory<PreferenceMigrator> {
  /**
   * KeyValueStore instance, which the module receives as its storageManager argument.
   */
  private final Provider<KeyValueStore> storageManagerProvider;

  public StorageRepositoryFactory(Provider<KeyValueStore> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public PreferenceMigrator get() {
    // The store provider is read again on each call, and nothing is cached here.
    return provideStorage(storageManagerProvider.get());
  }

  public static StorageRepositoryFactory create(Provider<KeyValueStore> storageManagerProvider) {
    return new StorageRepositoryFactory(storageManagerProvider);
  }

  public static PreferenceMigrator provideStorage(KeyValueStore storageManager) {
    // This calls a static method on the nested ConnectivityProviders class rather than going
    // through an INSTANCE field. A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AudioFormatModule.ConnectivityProviders.providePreferenceMigrator(storageManager));
  }
}
