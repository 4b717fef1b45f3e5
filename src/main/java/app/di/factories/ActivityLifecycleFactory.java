/*
 * Builds a PlaybackModeSource by pulling an ActivityTracker and a Player from their providers and
 * handing both to MediaModule.provideShuffleModeProvider. The component calls create once with the
 * two providers and then calls get on demand; get and the static provide both end in the same null
 * check.
 */
package app.di.factories;

import app.playback.mode.PlaybackModeSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.lifecycle.ActivityTracker;
import app.playback.ui.Player;
import javax.inject.Provider;

/**
 * PlaybackModeSource built from the activity tracker and the player. The singleton caching
 * happens in the component; get() builds anew.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ActivityLifecycleFactory implements Factory<PlaybackModeSource> {
  /**
   * Resolved on each get, not in the constructor, so the tracker binding can be built after this
   * factory is wired.
   */
  private final Provider<ActivityTracker> activityLifecycleProvider;

  private final Provider<Player> playbackManagerProvider;

  public ActivityLifecycleFactory(Provider<ActivityTracker> activityLifecycleProvider,
      Provider<Player> playbackManagerProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public PlaybackModeSource get() {
    return provide(activityLifecycleProvider.get(), playbackManagerProvider.get());
  }

  public static ActivityLifecycleFactory create(
      Provider<ActivityTracker> activityLifecycleProvider,
      Provider<Player> playbackManagerProvider) {
    return new ActivityLifecycleFactory(activityLifecycleProvider, playbackManagerProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module method returns
   * null, rather than passing the null on.
   */
  public static PlaybackModeSource provide(ActivityTracker activityLifecycle,
      Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideShuffleModeProvider(activityLifecycle, playbackManager));
  }
}
