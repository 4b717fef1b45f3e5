/*
 * Supplies the singleton-scoped PlaybackInfo from AnalyticsModule.provideAnalyticsRepository. That
 * method needs no inputs, so create always returns the one stateless instance held by
 * InstanceHolder.
 */
package app.di7;

import app.analytics4.PlaybackInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlaybackInfoFactory implements Factory<PlaybackInfo> {
  @Override
  public PlaybackInfo get() {
    return provideAnalyticsTracker();
  }

  public static PlaybackInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackInfo provideAnalyticsTracker() {
    // The module's result is null-checked, so a null PlaybackInfo surfaces as a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsRepository());
  }

  /**
   * The holder class initializes on first access from create(), and the JVM builds INSTANCE
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final PlaybackInfoFactory INSTANCE = new PlaybackInfoFactory();
  }
}
