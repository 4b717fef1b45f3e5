/*
 * Provides the Singleton MediaItemPreparer from SyncModule.provideSyncNoop, which takes no inputs,
 * so the factory needs no providers.
 */
package app.di2;

import preparer.MediaItemPreparer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonComponentFactory implements Factory<MediaItemPreparer> {
  @Override
  public MediaItemPreparer get() {
    return provideComponent();
  }

  /**
   * Every call returns the same holder instance, created on first use.
   */
  public static SingletonComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemPreparer provideComponent() {
    // A null from provideSyncNoop surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        SyncModule.INSTANCE.provideSyncNoop());
  }

  private static final class InstanceHolder {
    private static final SingletonComponentFactory INSTANCE = new SingletonComponentFactory();
  }
}
