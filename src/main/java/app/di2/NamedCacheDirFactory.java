/*
 * Supplies the Named-qualified cache directory File, marked Singleton, by passing the Context to
 * CacheModule.provideManifestDir. CacheFactory takes a Named File as its directory input.
 */
package app.di2;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import java.io.File;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class NamedCacheDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public NamedCacheDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The File is built on each get(); any Singleton caching happens in the component, not in this
    // class.
    return provideCacheDir(contextProvider.get());
  }

  public static NamedCacheDirFactory create(Provider<Context> contextProvider) {
    return new NamedCacheDirFactory(contextProvider);
  }

  public static File provideCacheDir(Context context) {
    return Preconditions.checkNotNullFromProvides(
        CacheModule.INSTANCE.provideManifestDir(context));
  }
}
