/*
 * Produces an UpdateListener from a PlaybackListener by passing the listener, read from its
 * provider in get(), to AppModule.INSTANCE.provideJsonConverter. The static
 * provideSwitchingAudioPlaybackTracker makes the same call. UpdateListener is the input that
 * PlaybackAnalyticsMetadataFactory needs, so these two factories together lead from a
 * PlaybackListener to a PlaybackTracker.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.tracking.UpdateListener;
import app.playback5.PlaybackListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SwitchingAudioPlaybackTrackerFactory implements Factory<UpdateListener> {
  private final Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider;

  public SwitchingAudioPlaybackTrackerFactory(
      Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider) {
    this.switchingAudioPlaybackTrackerProvider = switchingAudioPlaybackTrackerProvider;
  }

  @Override
  public UpdateListener get() {
    // The listener is fetched on every call, and the result is null-checked by
    // checkNotNullFromProvides before it is returned.
    return provideSwitchingAudioPlaybackTracker(switchingAudioPlaybackTrackerProvider.get());
  }

  public static SwitchingAudioPlaybackTrackerFactory create(
      Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider) {
    return new SwitchingAudioPlaybackTrackerFactory(switchingAudioPlaybackTrackerProvider);
  }

  public static UpdateListener provideSwitchingAudioPlaybackTracker(
      PlaybackListener switchingAudioPlaybackTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJsonConverter(switchingAudioPlaybackTracker));
  }
}
