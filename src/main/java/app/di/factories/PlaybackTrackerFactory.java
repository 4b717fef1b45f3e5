/*
 * Two chained bindings. The outer factory builds a PlaybackTrackerListener from a Player, a
 * MediaSessionManager, a CastSessionManager and a QualityManager through
 * MediaModule.provideMediaSessionData. The nested AudioTrackerFactory turns that listener into an
 * AudioTracker through AudioTrackerModule.providePlaybackTrackerListenerTracker. The nested
 * factory depends only on a Provider of the listener, so the listener binding must exist in the
 * component before the tracker can be resolved.
 */
package app.di.factories;

import mediasession.MediaSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.cast.session.CastSessionManager;
import app.playback.analytics.PlaybackTrackerListener;
import app.playback.ui.Player;
import javax.inject.Provider;
import quality.QualityManager;
import tracking.AudioTracker;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class PlaybackTrackerFactory implements Factory<PlaybackTrackerListener> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<MediaSessionManager> audioPlaybackTrackingManagerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  private final Provider<QualityManager> audioFormatDetectorProvider;

  public PlaybackTrackerFactory(Provider<Player> playbackManagerProvider,
      Provider<MediaSessionManager> audioPlaybackTrackingManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.audioPlaybackTrackingManagerProvider = audioPlaybackTrackingManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public PlaybackTrackerListener get() {
    // All four providers are queried on every call, in argument order: player, media session
    // manager, cast session manager, quality manager.
    return provide(playbackManagerProvider.get(), audioPlaybackTrackingManagerProvider.get(), castSessionManagerProvider.get(), audioFormatDetectorProvider.get());
  }

  public static PlaybackTrackerFactory create(Provider<Player> playbackManagerProvider,
      Provider<MediaSessionManager> audioPlaybackTrackingManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    return new PlaybackTrackerFactory(playbackManagerProvider, audioPlaybackTrackingManagerProvider, castSessionManagerProvider, audioFormatDetectorProvider);
  }

  public static PlaybackTrackerListener provide(Player playbackManager,
      MediaSessionManager audioPlaybackTrackingManager, CastSessionManager castSessionManager,
      QualityManager audioFormatDetector) {
    // A null from the module throws NullPointerException, so the nested AudioTrackerFactory never
    // wraps a null listener.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaSessionData(playbackManager, audioPlaybackTrackingManager, castSessionManager, audioFormatDetector));
  }

  /**
   * Static nested class, so it needs no outer instance; it has its own create and provide and
   * shares nothing with the outer factory except the listener type.
   */
  @ScopeMetadata("javax.inject.Singleton")
  @QualifierMetadata
  @DaggerGenerated
  public static final class AudioTrackerFactory implements Factory<AudioTracker> {
    private final Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider;

    public AudioTrackerFactory(
        Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
      this.audioPlaybackTrackerListenerProvider = audioPlaybackTrackerListenerProvider;
    }

    @Override
    public AudioTracker get() {
      // Each call asks the listener provider again; whether that yields the same listener depends
      // on which provider the component supplied.
      return provide(audioPlaybackTrackerListenerProvider.get());
    }

    public static AudioTrackerFactory create(
        Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
      return new AudioTrackerFactory(audioPlaybackTrackerListenerProvider);
    }

    public static AudioTracker provide(PlaybackTrackerListener audioPlaybackTrackerListener) {
      // A null tracker from the module raises NullPointerException.
      return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.providePlaybackTrackerListenerTracker(audioPlaybackTrackerListener));
    }
  }
}
