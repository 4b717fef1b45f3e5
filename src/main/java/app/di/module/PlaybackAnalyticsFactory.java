package app.di.module;

import app.analytics4.AnalyticsTracker;
import app.automotive.PlaybackControls;
import app.playback.lifecycle.PlaybackLifecycleManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlaybackAnalyticsFactory implements Factory<PlaybackControls> {
  private final Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public PlaybackAnalyticsFactory(
      Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.playbackLifecycleManagerProvider = playbackLifecycleManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PlaybackControls get() {
    return providePlaybackAnalytics(playbackLifecycleManagerProvider.get(), analyticsServiceProvider.get());
  }

  public static PlaybackAnalyticsFactory create(
      Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new PlaybackAnalyticsFactory(playbackLifecycleManagerProvider, analyticsServiceProvider);
  }

  public static PlaybackControls providePlaybackAnalytics(
      PlaybackLifecycleManager playbackLifecycleManager, AnalyticsTracker analyticsService) {
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.provideAudioSession(playbackLifecycleManager, analyticsService));
  }
}
