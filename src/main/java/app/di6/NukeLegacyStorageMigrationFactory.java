/*
 * Supplies a singleton-scoped LoginCredentialMigration from
 * PlaybackModule.INSTANCE.provideQueueController, given a StorageManager and a TokenSource.
 * StorageMigrationFactory in this package takes this migration type as its second input. When this
 * factory backs that input, the migration is built before the listener made there.
 */
package app.di6;

import app.authorization.TokenSource;
import app.migration.LoginCredentialMigration;
import app.storage.StorageManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NukeLegacyStorageMigrationFactory implements Factory<LoginCredentialMigration> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<TokenSource> accountInfoProvider;

  public NukeLegacyStorageMigrationFactory(Provider<StorageManager> storageManagerProvider,
      Provider<TokenSource> accountInfoProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public app.migration.LoginCredentialMigration get() {
    // The StorageManager is resolved before the TokenSource, and both are fetched fresh from their
    // providers on each get().
    return provideNukeLegacyStorageMigration(storageManagerProvider.get(), accountInfoProvider.get());
  }

  public static NukeLegacyStorageMigrationFactory create(
      Provider<StorageManager> storageManagerProvider, Provider<TokenSource> accountInfoProvider) {
    return new NukeLegacyStorageMigrationFactory(storageManagerProvider, accountInfoProvider);
  }

  public static LoginCredentialMigration provideNukeLegacyStorageMigration(StorageManager storageManager,
      TokenSource accountInfo) {
    // A null migration throws a NullPointerException, so consumers of this binding never see null
    // from it.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideQueueController(storageManager, accountInfo));
  }
}
