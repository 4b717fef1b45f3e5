/*
 * Supplies a singleton-scoped app.core.ActionListener from
 * PlaybackModule.INSTANCE.providePlaybackPresenter, combining a PreferenceMigrator with a
 * LoginCredentialMigration. That migration type is what NukeLegacyStorageMigrationFactory
 * produces. When that factory backs the provider, building this listener also pulls in a
 * StorageManager and a TokenSource. This ActionListener is a different type from the
 * app.playback.callback.ActionListener in TabBarControllerFactory, so the two bindings do not
 * clash.
 */
package app.di6;

import app.core.ActionListener;
import app.migration.LoginCredentialMigration;
import preferences.migration.PreferenceMigrator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageMigrationFactory implements Factory<ActionListener> {
  private final Provider<PreferenceMigrator> migrationProvider;

  /**
   * This is held as a Provider, so the migration is built only when get() runs.
   */
  private final Provider<LoginCredentialMigration> nukeLegacyStorageMigrationProvider;

  public StorageMigrationFactory(Provider<PreferenceMigrator> migrationProvider,
      Provider<LoginCredentialMigration> nukeLegacyStorageMigrationProvider) {
    this.migrationProvider = migrationProvider;
    this.nukeLegacyStorageMigrationProvider = nukeLegacyStorageMigrationProvider;
  }

  @Override
  public app.core.ActionListener get() {
    // The PreferenceMigrator is resolved first, then the LoginCredentialMigration. An exception
    // from either stops the call before the module runs.
    return provideStorageMigration(migrationProvider.get(), nukeLegacyStorageMigrationProvider.get());
  }

  public static StorageMigrationFactory create(Provider<PreferenceMigrator> migrationProvider,
      Provider<LoginCredentialMigration> nukeLegacyStorageMigrationProvider) {
    return new StorageMigrationFactory(migrationProvider, nukeLegacyStorageMigrationProvider);
  }

  public static ActionListener provideStorageMigration(PreferenceMigrator migration,
      LoginCredentialMigration nukeLegacyStorageMigration) {
    // A null listener from providePlaybackPresenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackPresenter(migration, nukeLegacyStorageMigration));
  }
}
