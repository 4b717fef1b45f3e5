/*
 * Supplies a singleton-scoped ConsoleLogTree from ScreenModule.INSTANCE.provideScreenState, which
 * takes no arguments.
 */
package app.di6;

import app.logging.ConsoleLogTree;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<ConsoleLogTree> {
  @Override
  public app.logging.ConsoleLogTree get() {
    return providePlaybackService();
  }

  public static PlaybackServiceFactory create() {
    // Returns the one factory kept in InstanceHolder, which is created the first time create()
    // runs.
    return InstanceHolder.INSTANCE;
  }

  public static ConsoleLogTree providePlaybackService() {
    // A null from provideScreenState throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideScreenState());
  }

  private static final class InstanceHolder {
    private static final PlaybackServiceFactory INSTANCE = new PlaybackServiceFactory();
  }
}
