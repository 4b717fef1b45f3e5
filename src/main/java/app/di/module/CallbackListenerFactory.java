/*
 * Resolves a PlaybackStatsListener.Callback only when get() is invoked and feeds it to the
 * playback module. The result is one of the AnalyticsListener bindings in this package.
 */
package app.di.module;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Binds com.google.android.exoplayer2.analytics.AnalyticsListener from a PlaybackStatsListener.Callback via PlaybackModule.provideCachedPlaybackListener; that input comes
 * from AmplitudeListenerCallbackFactory. Each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CallbackListenerFactory implements Factory<com.google.android.exoplayer2.analytics.AnalyticsListener> {
  private final Provider<PlaybackStatsListener.Callback> callbackProvider;

  public CallbackListenerFactory(Provider<PlaybackStatsListener.Callback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public com.google.android.exoplayer2.analytics.AnalyticsListener get() {
    // The callback provider is asked again on every call, so the callback instance is shared only
    // if that provider shares it.
    return provideCallbackListener(callbackProvider.get());
  }

  /**
   * Each call creates a separate factory around the given provider.
   */
  public static CallbackListenerFactory create(Provider<PlaybackStatsListener.Callback> callbackProvider) {
    return new CallbackListenerFactory(callbackProvider);
  }

  public static com.google.android.exoplayer2.analytics.AnalyticsListener provideCallbackListener(PlaybackStatsListener.Callback callback) {
    // Throws NullPointerException if provideCachedPlaybackListener returns null, which keeps null
    // out of this AnalyticsListener binding.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideCachedPlaybackListener(callback));
  }
}
