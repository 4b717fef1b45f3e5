/*
 * Supplies VideoDebugAnalyticsHelper from the no-argument
 * MediaModule.provideVideoDebugAnalyticsHelper. With no dependencies the factory keeps no state,
 * so create always returns the one InstanceHolder instance.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import video.util.VideoDebugAnalyticsHelper;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DebugAnalyticsHelperFactory implements Factory<VideoDebugAnalyticsHelper> {
  @Override
  public VideoDebugAnalyticsHelper get() {
    return provide();
  }

  public static DebugAnalyticsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDebugAnalyticsHelper provide() {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideVideoDebugAnalyticsHelper());
  }

  /**
   * The holder class is initialized only on the first create call, which gives lazy creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DebugAnalyticsHelperFactory INSTANCE = new DebugAnalyticsHelperFactory();
  }
}
