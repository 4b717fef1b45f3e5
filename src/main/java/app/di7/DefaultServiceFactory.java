/*
 * Supplies the singleton-scoped PendingNavActionsManager from PlaybackModule.providePlaybackState.
 * That module method takes no inputs, so the factory has no state, and create always returns the
 * one shared instance held by InstanceHolder.
 */
package app.di7;

import navigation.PendingNavActionsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultServiceFactory implements Factory<PendingNavActionsManager> {
  @Override
  public PendingNavActionsManager get() {
    return provideService();
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingNavActionsManager provideService() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackState());
  }

  /**
   * The holder class is initialized only on first use in create(). JVM class initialization then
   * guarantees that INSTANCE is built once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
