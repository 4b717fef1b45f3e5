/*
 * Supplies an activity-scoped VideoPlaybackTelemetryProcessor through
 * FeatureModule.provideDownloadRepository. It combines a PlaybackTelemetryTracker,
 * UserPreferences, a SubscriptionProvider, a MyWebcastRepository and the Player. The constructor
 * and create store five providers. get() resolves them in order and passes the values through the
 * static providePlaybackSession, which forwards them unchanged and null-checks the module's
 * result.
 */
package app.di7;

import app.playback.ui.Player;
import app.playlist.MyWebcastRepository;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import app.video.telemetry.VideoPlaybackTelemetryProcessor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import playback.telemetry2.PlaybackTelemetryTracker;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class PlaybackSessionFactory implements Factory<VideoPlaybackTelemetryProcessor> {
  /**
   * PlaybackTelemetryTracker instance, which the module receives as its playbackTracker argument.
   */
  private final Provider<PlaybackTelemetryTracker> playbackTrackerProvider;

  /**
   * UserPreferences instance, which the module receives as its userStorage argument.
   */
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * MyWebcastRepository instance, passed as the fourth module argument.
   */
  private final Provider<MyWebcastRepository> myWebcastRepositoryProvider;

  /**
   * Player instance, which the module receives as its playbackManager argument. The same type is
   * also injected into CastControllerFactory.
   */
  private final Provider<Player> playbackManagerProvider;

  /**
   * Stores providers only. Nothing is resolved until get() runs.
   */
  public PlaybackSessionFactory(Provider<PlaybackTelemetryTracker> playbackTrackerProvider,
                                Provider<UserPreferences> userStorageProvider,
                                Provider<SubscriptionProvider> subscriptionProvider,
                                Provider<MyWebcastRepository> myWebcastRepositoryProvider,
                                Provider<Player> playbackManagerProvider) {
    this.playbackTrackerProvider = playbackTrackerProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.myWebcastRepositoryProvider = myWebcastRepositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public VideoPlaybackTelemetryProcessor get() {
    // All five providers are read left to right on every call, and nothing is cached between
    // calls.
    return providePlaybackSession(playbackTrackerProvider.get(), userStorageProvider.get(), subscriptionProvider.get(), myWebcastRepositoryProvider.get(), playbackManagerProvider.get());
  }

  /**
   * The five provider types differ, so a misordered call fails to compile.
   */
  public static PlaybackSessionFactory create(
      Provider<PlaybackTelemetryTracker> playbackTrackerProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<MyWebcastRepository> myWebcastRepositoryProvider,
      Provider<Player> playbackManagerProvider) {
    return new PlaybackSessionFactory(playbackTrackerProvider, userStorageProvider, subscriptionProvider, myWebcastRepositoryProvider, playbackManagerProvider);
  }

  /**
   * Forwards already-resolved values to the module in the order received.
   */
  public static VideoPlaybackTelemetryProcessor providePlaybackSession(
      PlaybackTelemetryTracker playbackTracker, UserPreferences userStorage,
      SubscriptionProvider subscriptionProvider, MyWebcastRepository myWebcastRepository,
      Player playbackManager) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideDownloadRepository(playbackTracker, userStorage, subscriptionProvider, myWebcastRepository, playbackManager));
  }
}
