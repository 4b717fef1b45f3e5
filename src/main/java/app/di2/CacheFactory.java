package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.cache.Cache;
import javax.inject.Provider;
import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;

/**
 * Builds the Cache from a Named-qualified File, like the one NamedCacheDirFactory provides, and a
 * DatabaseProvider. Both this factory and that one are marked Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheFactory implements Factory<Cache> {
  private final Provider<File> directoryProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public CacheFactory(Provider<File> directoryProvider, Provider<DatabaseProvider> databaseProvider)
      {
    this.directoryProvider = directoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // The directory is resolved before the DatabaseProvider, and provideCache receives them in that order.
    return provideCache(directoryProvider.get(), databaseProvider.get());
  }

  public static CacheFactory create(Provider<File> directoryProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new CacheFactory(directoryProvider, databaseProvider);
  }

  public static Cache provideCache(File file, DatabaseProvider database) {
    return Preconditions.checkNotNullFromProvides(
        CacheModule.INSTANCE.provideManifestCache(file, database));
  }
}
