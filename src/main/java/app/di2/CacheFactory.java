package app.di2;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import com.google.android.exoplayer2.upstream.cache.Cache;
import du.Provider;
import gc.b_2;

import java.io.File;

/**
 * Builds the Cache from a Named-qualified File, like the one NamedCacheDirFactory provides, and a
 * b_2. Both this factory and that one are marked Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheFactory implements Factory<Cache> {
  private final Provider<File> directoryProvider;

  private final Provider<b_2> databaseProvider;

  public CacheFactory(Provider<File> directoryProvider, Provider<b_2> databaseProvider)
      {
    this.directoryProvider = directoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // The directory is resolved before the b_2, and provideCache receives them in that order.
    return provideCache(directoryProvider.get(), databaseProvider.get());
  }

  public static CacheFactory create(Provider<File> directoryProvider,
      Provider<b_2> databaseProvider) {
    return new CacheFactory(directoryProvider, databaseProvider);
  }

  public static Cache provideCache(File file, b_2 database) {
    return Preconditions.f(
        CacheModule.INSTANCE.provideCache(file, database));
  }
}
