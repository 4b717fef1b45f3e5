/*
 * Feeds a VideoDebugAnalyticsHelper, the type DebugAnalyticsHelperFactory supplies, into
 * MediaModule.bindVideoDebugEventTime and returns the ExoPlayer AnalyticsListener it yields. get
 * resolves the helper from its provider on each call, so if that helper binding is a singleton,
 * every listener built here shares one helper.
 */
package app.di.factories;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import video.util.VideoDebugAnalyticsHelper;

/**
 * Produces playback.session.AnalyticsListener from VideoDebugAnalyticsHelper through provideVideoEventTime;
 * AnalyticsReporterFactory yields the same type from other inputs.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class VideoDebugAnalyticsFactory implements Factory<AnalyticsListener> {
  private final Provider<VideoDebugAnalyticsHelper> videoDebugAnalyticsHelperProvider;

  public VideoDebugAnalyticsFactory(
      Provider<VideoDebugAnalyticsHelper> videoDebugAnalyticsHelperProvider) {
    this.videoDebugAnalyticsHelperProvider = videoDebugAnalyticsHelperProvider;
  }

  @Override
  public AnalyticsListener get() {
    return provide(videoDebugAnalyticsHelperProvider.get());
  }

  public static VideoDebugAnalyticsFactory create(
      Provider<VideoDebugAnalyticsHelper> videoDebugAnalyticsHelperProvider) {
    return new VideoDebugAnalyticsFactory(videoDebugAnalyticsHelperProvider);
  }

  public static AnalyticsListener provide(VideoDebugAnalyticsHelper videoDebugAnalyticsHelper) {
    // A null from the module is rejected with NullPointerException, so a missing listener fails at
    // injection time rather than during playback.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.bindVideoDebugEventTime(videoDebugAnalyticsHelper));
  }
}
