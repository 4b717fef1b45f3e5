/*
 * Supplies the singleton-scoped PlaybackTracker, which DataSourceModule.provideMediaSourceFactory
 * builds from a PlaybackAnalyticsTracker, a PlaybackListener and the CastSessionManager. create
 * stores the three providers, and get() fetches one value from each, left to right. newInstance
 * then makes the module call and turns a null result into a NullPointerException. This class keeps
 * no instance, so each get() repeats the fetches.
 */
package app.di7;

import app.cast.session.CastSessionManager;
import app.playback5.PlaybackListener;
import app.playbackanalytics.PlaybackAnalyticsTracker;
import app.tracking.PlaybackTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackTrackingFactory implements Factory<PlaybackTracker> {
  private final Provider<PlaybackAnalyticsTracker> playbackAnalyticsTrackerProvider;

  /**
   * Supplies a PlaybackListener; its value reaches the module under the name audioPlaybackTracker.
   */
  private final Provider<PlaybackListener> audioPlaybackTrackerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  public PlaybackTrackingFactory(Provider<PlaybackAnalyticsTracker> playbackAnalyticsTrackerProvider,
      Provider<PlaybackListener> audioPlaybackTrackerProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    this.playbackAnalyticsTrackerProvider = playbackAnalyticsTrackerProvider;
    this.audioPlaybackTrackerProvider = audioPlaybackTrackerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public PlaybackTracker get() {
    return newInstance(playbackAnalyticsTrackerProvider.get(), audioPlaybackTrackerProvider.get(), castSessionManagerProvider.get());
  }

  public static PlaybackTrackingFactory create(
      Provider<PlaybackAnalyticsTracker> playbackAnalyticsTrackerProvider,
      Provider<PlaybackListener> audioPlaybackTrackerProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    return new PlaybackTrackingFactory(playbackAnalyticsTrackerProvider, audioPlaybackTrackerProvider, castSessionManagerProvider);
  }

  public static PlaybackTracker newInstance(PlaybackAnalyticsTracker playbackAnalyticsTracker,
      PlaybackListener audioPlaybackTracker, CastSessionManager castSessionManager) {
    // The binding's type is PlaybackTracker whatever the module method is named, so if that
    // method's return type changes, this line stops compiling.
    return Preconditions.checkNotNull(DataSourceModule.INSTANCE.provideMediaSourceFactory(playbackAnalyticsTracker, audioPlaybackTracker, castSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
