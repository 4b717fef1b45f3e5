package app.di2;

import android.content.Context;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;

import java.io.File;

/**
 * Lists both qualifiers in use: Named, as on CacheFactory, and ApplicationContext, as on the other
 * factories that take a Context.
 */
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
    return provideCacheDir(contextProvider.get());
  }

  public static NamedCacheDirFactory create(Provider<Context> contextProvider) {
    return new NamedCacheDirFactory(contextProvider);
  }

  // Delegates to CacheModule with the Context alone.
  public static File provideCacheDir(Context context) {
    return Preconditions.f(
        CacheModule.INSTANCE.provideCacheDir(context));
  }
}
