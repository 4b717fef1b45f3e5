/*
 * Provides the activity-scoped VideoPlaybackListener by combining a telemetry processor, a Player
 * and a CastSessionManager in FeatureModule.provideDownloadManager. get() resolves the three
 * providers in field order and passes them to the static provide method, which rejects a null
 * result.
 */
package app.di7;

import app.cast.session.CastSessionManager;
import app.playback.ui.Player;
import app.video.telemetry.VideoPlaybackListener;
import app.video.telemetry.VideoPlaybackTelemetryProcessor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class PlaybackProcessorFactory implements Factory<VideoPlaybackListener> {
  /**
   * Supplies the first module argument, fetched only when get() runs.
   */
  private final Provider<VideoPlaybackTelemetryProcessor> processorProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  public PlaybackProcessorFactory(Provider<VideoPlaybackTelemetryProcessor> processorProvider,
      Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    this.processorProvider = processorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public VideoPlaybackListener get() {
    // A new module call happens on every get(). Activity-level reuse relies on the component
    // applying the scope recorded on this class.
    return providePlaybackProcessor(processorProvider.get(), playbackManagerProvider.get(), castSessionManagerProvider.get());
  }

  public static PlaybackProcessorFactory create(
      Provider<VideoPlaybackTelemetryProcessor> processorProvider,
      Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    return new PlaybackProcessorFactory(processorProvider, playbackManagerProvider, castSessionManagerProvider);
  }

  public static VideoPlaybackListener providePlaybackProcessor(
      VideoPlaybackTelemetryProcessor processor, Player playbackManager,
      CastSessionManager castSessionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // consumer sees a null listener.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideDownloadManager(processor, playbackManager, castSessionManager));
  }
}
