/*
 * Wraps an AmplitudeListener as an ExoPlayer AnalyticsListener. It fetches the listener only when
 * get() runs and leaves the conversion to the playback module.
 */
package app.di.module;

import app.playback.analytics.AmplitudeListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Binds com.google.android.exoplayer2.analytics.AnalyticsListener from an AmplitudeListener via PlaybackModule.providePlaybackListener.
 * SingletonAmplitudeListenerFactory and CallbackListenerFactory bind the same type by other
 * routes.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeListenerFactory implements Factory<com.google.android.exoplayer2.analytics.AnalyticsListener> {
  private final Provider<AmplitudeListener> amplitudeListenerProvider;

  public AmplitudeListenerFactory(Provider<AmplitudeListener> amplitudeListenerProvider) {
    this.amplitudeListenerProvider = amplitudeListenerProvider;
  }

  @Override
  public com.google.android.exoplayer2.analytics.AnalyticsListener get() {
    // Resolves the AmplitudeListener anew on each call. This class keeps no result, so two calls
    // make two module calls.
    return provideAmplitudeListener(amplitudeListenerProvider.get());
  }

  public static AmplitudeListenerFactory create(
      Provider<AmplitudeListener> amplitudeListenerProvider) {
    return new AmplitudeListenerFactory(amplitudeListenerProvider);
  }

  /**
   * Static, so the result can be built without a factory instance when an AmplitudeListener is
   * already in hand.
   */
  public static com.google.android.exoplayer2.analytics.AnalyticsListener provideAmplitudeListener(AmplitudeListener amplitudeListener) {
    // A null return from providePlaybackListener is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackListener(amplitudeListener));
  }
}
