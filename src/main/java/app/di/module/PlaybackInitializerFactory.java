package app.di.module;

import kotlinx.coroutines.CoroutineScope;
import app.di5.ConcurrentPlaybackWrapper;
import app.playback.lifecycle.PlaybackContentInitializer;
import app.playback.lifecycle.PlaybackLifecycleManager;
import app.playback.ui.Player;
import app.queue2.QueueStateManager;
import tracking.AudioTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Set;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class PlaybackInitializerFactory implements Factory<PlaybackLifecycleManager> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider;

  private final Provider<Set<AudioTracker>> lifecycleAwareComponentsProvider;

  private final Provider<QueueStateManager> queueStateManagerProvider;

  private final Provider<PlaybackContentInitializer> playbackContentInitializerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PlaybackInitializerFactory(Provider<Player> playbackManagerProvider,
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider,
      Provider<Set<AudioTracker>> lifecycleAwareComponentsProvider,
      Provider<QueueStateManager> queueStateManagerProvider,
      Provider<PlaybackContentInitializer> playbackContentInitializerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.concurrentPlaybackWrapperProvider = concurrentPlaybackWrapperProvider;
    this.lifecycleAwareComponentsProvider = lifecycleAwareComponentsProvider;
    this.queueStateManagerProvider = queueStateManagerProvider;
    this.playbackContentInitializerProvider = playbackContentInitializerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PlaybackLifecycleManager get() {
    return providePlaybackInitializer(playbackManagerProvider.get(), concurrentPlaybackWrapperProvider.get(), lifecycleAwareComponentsProvider.get(), queueStateManagerProvider.get(), playbackContentInitializerProvider.get(), coroutineScopeProvider.get());
  }

  public static PlaybackInitializerFactory create(Provider<Player> playbackManagerProvider,
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider,
      Provider<Set<AudioTracker>> lifecycleAwareComponentsProvider,
      Provider<QueueStateManager> queueStateManagerProvider,
      Provider<PlaybackContentInitializer> playbackContentInitializerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PlaybackInitializerFactory(playbackManagerProvider, concurrentPlaybackWrapperProvider, lifecycleAwareComponentsProvider, queueStateManagerProvider, playbackContentInitializerProvider, coroutineScopeProvider);
  }

  public static PlaybackLifecycleManager providePlaybackInitializer(Player playbackManager,
      ConcurrentPlaybackWrapper concurrentPlaybackWrapper,
      Set<AudioTracker> lifecycleAwareComponents, QueueStateManager queueStateManager,
      PlaybackContentInitializer playbackContentInitializer, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideStreamPresenter(playbackManager, concurrentPlaybackWrapper, lifecycleAwareComponents, queueStateManager, playbackContentInitializer, coroutineScope));
  }
}
