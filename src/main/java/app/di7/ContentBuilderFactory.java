/*
 * Dagger factory for DownloadManagerFactory.OfflineMode. UrlModule.INSTANCE.provideOfflineMode
 * builds it with no inputs, so the factory has no providers and is shared as one instance.
 */
package app.di7;

import app.di.DownloadManagerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentBuilderFactory implements Factory<DownloadManagerFactory.OfflineMode> {
  @Override
  public DownloadManagerFactory.OfflineMode get() {
    return provideContentBuilder();
  }

  public static ContentBuilderFactory create() {
    // Returns the shared factory held by InstanceHolder, so every create() call yields the same
    // object.
    return InstanceHolder.instance();
  }

  public static DownloadManagerFactory.OfflineMode provideContentBuilder() {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideOfflineMode());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used; JVM class initialization makes this lazy and
     * thread-safe without locks.
     */
    private static final ContentBuilderFactory INSTANCE = new ContentBuilderFactory();

    static ContentBuilderFactory instance() {
      return INSTANCE;
    }
  }
}
