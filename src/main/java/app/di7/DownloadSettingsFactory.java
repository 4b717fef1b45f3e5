/*
 * Supplies the singleton-scoped StorageConfig by fetching the application Context and
 * DownloadSettingsStorage and passing both to ServiceModule.provideStorageConfig. get() fetches
 * the two values in that order and defers to the static newInstance, which null-checks the
 * module's result. The class holds only the two providers, so each get() calls the module method
 * again.
 */
package app.di7;

import android.content.Context;
import app.di.StorageConfig;
import app.preferences.DownloadSettingsStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadSettingsFactory implements Factory<StorageConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadSettingsStorage> downloadSettingsStorageProvider;

  public DownloadSettingsFactory(Provider<Context> contextProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider) {
    this.contextProvider = contextProvider;
    this.downloadSettingsStorageProvider = downloadSettingsStorageProvider;
  }

  @Override
  public StorageConfig get() {
    return newInstance(contextProvider.get(), downloadSettingsStorageProvider.get());
  }

  public static DownloadSettingsFactory create(Provider<Context> contextProvider,
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider) {
    return new DownloadSettingsFactory(contextProvider, downloadSettingsStorageProvider);
  }

  public static StorageConfig newInstance(Context context,
      DownloadSettingsStorage downloadSettingsStorage) {
    // Throws NullPointerException with this message when provideStorageConfig returns null, so the
    // StorageConfig binding is never null.
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideStorageConfig(context, downloadSettingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
