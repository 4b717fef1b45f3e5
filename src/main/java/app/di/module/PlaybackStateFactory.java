/*
 * Supplies a MiniPlayerVisibilityManager for the activity scope. It resolves a
 * PlaybackStateManager, a Player and the current Activity, then hands them to
 * ActivityModule.provideActivityPresenter. Only the providers are held, so the Activity is
 * obtained when get() runs, not when the factory is built.
 */
package app.di.module;

import android.app.Activity;
import app.playback.queue2.PlaybackStateManager;
import app.playback.track.MiniPlayerVisibilityManager;
import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ActivityScoped is metadata here; this class does not reuse results across get() calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackStateFactory implements Factory<MiniPlayerVisibilityManager> {
  private final Provider<PlaybackStateManager> playbackStateManagerProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<Activity> activityProvider;

  public PlaybackStateFactory(Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<Player> playbackManagerProvider, Provider<Activity> activityProvider) {
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MiniPlayerVisibilityManager get() {
    // Arguments resolve left to right: state manager, then player, then activity.
    return providePlaybackState(playbackStateManagerProvider.get(), playbackManagerProvider.get(), activityProvider.get());
  }

  public static PlaybackStateFactory create(Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<Player> playbackManagerProvider, Provider<Activity> activityProvider) {
    return new PlaybackStateFactory(playbackStateManagerProvider, playbackManagerProvider, activityProvider);
  }

  /**
   * Can be called directly with ready-made arguments, which bypasses the providers and any scoping
   * around them.
   */
  public static MiniPlayerVisibilityManager providePlaybackState(
      PlaybackStateManager playbackStateManager, Player playbackManager, Activity activity) {
    // Throws NullPointerException when provideActivityPresenter returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityPresenter(playbackStateManager, playbackManager, activity));
  }
}
