package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.SwitchingAudioPlaybackTracker;
import app.playback5.PlaybackListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SwitchingAudioPlaybackTrackerFactory implements Factory<SwitchingAudioPlaybackTracker> {
  private final Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider;

  public SwitchingAudioPlaybackTrackerFactory(
      Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider) {
    this.switchingAudioPlaybackTrackerProvider = switchingAudioPlaybackTrackerProvider;
  }

  @Override
  public SwitchingAudioPlaybackTracker get() {
    return provideSwitchingAudioPlaybackTracker(switchingAudioPlaybackTrackerProvider.get());
  }

  public static SwitchingAudioPlaybackTrackerFactory create(
      Provider<PlaybackListener> switchingAudioPlaybackTrackerProvider) {
    return new SwitchingAudioPlaybackTrackerFactory(switchingAudioPlaybackTrackerProvider);
  }

  /**
   * The listener is passed through unchecked, and a null result throws NullPointerException.
   */
  public static SwitchingAudioPlaybackTracker provideSwitchingAudioPlaybackTracker(
      PlaybackListener switchingAudioPlaybackTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJsonConverter(switchingAudioPlaybackTracker));
  }
}
