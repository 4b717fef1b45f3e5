/*
 * Supplies the singleton-scoped SdCardStateListenerManager from
 * DataSourceModule.provideTrackSelector, which takes no arguments. create returns one shared
 * factory, but get() calls newInstance, and so the module method, on each call.
 */
package app.di7;

import app.alviria.SdCardStateListenerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedInstanceFactory implements Factory<SdCardStateListenerManager> {
  @Override
  public SdCardStateListenerManager get() {
    return newInstance();
  }

  public static SharedInstanceFactory create() {
    return DefaultSingletonHolder.INSTANCE;
  }

  public static SdCardStateListenerManager newInstance() {
    return Preconditions.checkNotNull(DataSourceModule.INSTANCE.provideTrackSelector(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialising this holder creates the shared factory lazily, on the first call to create, and
   * the JVM runs that initialisation only once.
   */
  private static final class DefaultSingletonHolder {
    private static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();
  }
}
