/*
 * Holds one provider of AmplitudeListener and passes its value straight through the playback
 * module, which yields an ExoPlayer PlaybackStatsListener.Callback.
 */
package app.di.module;

import app.playback.analytics.AmplitudeListener;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Turns the AmplitudeListener into a PlaybackStatsListener.Callback through PlaybackModule.providePlaybackSource;
 * CallbackListenerFactory consumes that result. Each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeListenerCallbackFactory implements Factory<PlaybackStatsListener.Callback> {
  private final Provider<AmplitudeListener> amplitudeListenerProvider;

  public AmplitudeListenerCallbackFactory(
      Provider<AmplitudeListener> amplitudeListenerProvider) {
    this.amplitudeListenerProvider = amplitudeListenerProvider;
  }

  @Override
  public PlaybackStatsListener.Callback get() {
    // The listener is fetched from its provider on every call, so whether the same listener is
    // reused depends on that provider, not on this class.
    return provideAmplitudeListenerCallback(amplitudeListenerProvider.get());
  }

  /**
   * Builds a new factory each time; nothing is cached between instances.
   */
  public static AmplitudeListenerCallbackFactory create(
      Provider<AmplitudeListener> amplitudeListenerProvider) {
    return new AmplitudeListenerCallbackFactory(amplitudeListenerProvider);
  }

  public static PlaybackStatsListener.Callback provideAmplitudeListenerCallback(
      AmplitudeListener amplitudeListener) {
    // Rejects a null callback from the module with NullPointerException, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackSource(amplitudeListener));
  }
}
