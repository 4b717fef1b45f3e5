/*
 * Dagger factory that builds an HlsCacheManager from a File by calling
 * CacheModule.provideManifestStore. PlaybackEngineFactory takes the same HlsCacheManager type as
 * its third input.
 */
package app.di2;

import app.playback.restore.HlsCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.io.File;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheDirectoryFactory implements Factory<HlsCacheManager> {
  private final Provider<File> directoryProvider;

  public CacheDirectoryFactory(Provider<File> directoryProvider) {
    this.directoryProvider = directoryProvider;
  }

  @Override
  public HlsCacheManager get() {
    // The Singleton scope is only metadata. Each get() asks for the File again and runs the module
    // method anew.
    return provideCacheDirectory(directoryProvider.get());
  }

  public static CacheDirectoryFactory create(Provider<File> directoryProvider) {
    return new CacheDirectoryFactory(directoryProvider);
  }

  public static HlsCacheManager provideCacheDirectory(File directory) {
    // A null result from provideManifestStore throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideManifestStore(directory));
  }
}
