package app.di.module;

import kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ActivityTracker;
import app.playback.ui.Player;
import app.queue2.QueueStateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import playback.ux.PlaybackRestorationListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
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
public final class PlaybackSessionFactory implements Factory<PlaybackRestorationListener> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<QueueStateManager> queueStateManagerProvider;

  private final Provider<ActivityTracker> activityLifecycleProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PlaybackSessionFactory(Provider<Player> playbackManagerProvider,
      Provider<QueueStateManager> queueStateManagerProvider,
      Provider<ActivityTracker> activityLifecycleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.queueStateManagerProvider = queueStateManagerProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PlaybackRestorationListener get() {
    return providePlaybackSession(playbackManagerProvider.get(), queueStateManagerProvider.get(), activityLifecycleProvider.get(), coroutineScopeProvider.get());
  }

  public static PlaybackSessionFactory create(Provider<Player> playbackManagerProvider,
      Provider<QueueStateManager> queueStateManagerProvider,
      Provider<ActivityTracker> activityLifecycleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PlaybackSessionFactory(playbackManagerProvider, queueStateManagerProvider, activityLifecycleProvider, coroutineScopeProvider);
  }

  public static PlaybackRestorationListener providePlaybackSession(Player playbackManager,
      QueueStateManager queueStateManager, ActivityTracker activityLifecycle,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogService(playbackManager, queueStateManager, activityLifecycle, coroutineScope));
  }
}
