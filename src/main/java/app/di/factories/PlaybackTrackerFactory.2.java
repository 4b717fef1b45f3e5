package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.analytics.PlaybackTrackerListener;
import javax.inject.Provider;
import tracking.AudioTracker;

/**
 * Produces an AudioTracker from the PlaybackTrackerListener. It has the same result type as
 * AudioPerformanceFactory but a different input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackTrackerFactory implements Factory<AudioTracker> {
  private final Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider;

  public PlaybackTrackerFactory(
      Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    this.audioPlaybackTrackerListenerProvider = audioPlaybackTrackerListenerProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(audioPlaybackTrackerListenerProvider.get());
  }

  public static PlaybackTrackerFactory create(
      Provider<PlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    return new PlaybackTrackerFactory(audioPlaybackTrackerListenerProvider);
  }

  public static AudioTracker provide(PlaybackTrackerListener audioPlaybackTrackerListener) {
    // A null tracker from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(Navigator.TrackingProviders.providePlaybackTracker(audioPlaybackTrackerListener));
  }
}
