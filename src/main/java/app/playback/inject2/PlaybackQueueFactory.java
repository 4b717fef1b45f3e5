/*
 * Builds the QueueStateManager from the Player, a QueueProvider, the concrete
 * DefaultQueueRepository and an ItemFilter by passing them to ServiceModule.provideQueueManager,
 * then rejects a null result. It asks for DefaultQueueRepository rather than the QueueRepository
 * interface, so it draws on the provider of the concrete type, not the one DefaultQueueFactory
 * serves. get() resolves the four providers only when called and caches nothing.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.playback.queue3.QueueProvider;
import app.playback.ui.Player;
import app.queue2.QueueStateManager;
import app.playback.filter.ItemFilter;
import queue.repository.DefaultQueueRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackQueueFactory implements Factory<QueueStateManager> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<QueueProvider> queueManagerProvider;

  private final Provider<DefaultQueueRepository> queueRepositoryProvider;

  private final Provider<ItemFilter> queueMediaItemHelperProvider;

  /**
   * Keeps all four providers unresolved; none of their objects is created until get().
   */
  public PlaybackQueueFactory(Provider<Player> playbackManagerProvider,
      Provider<QueueProvider> queueManagerProvider,
      Provider<DefaultQueueRepository> queueRepositoryProvider,
      Provider<ItemFilter> queueMediaItemHelperProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.queueMediaItemHelperProvider = queueMediaItemHelperProvider;
  }

  @Override
  public QueueStateManager get() {
    // Providers are read left to right in the order provideQueueManager expects; an exception from
    // one stops the rest from being asked.
    return providePlaybackQueue(playbackManagerProvider.get(), queueManagerProvider.get(), queueRepositoryProvider.get(), queueMediaItemHelperProvider.get());
  }

  public static PlaybackQueueFactory create(Provider<Player> playbackManagerProvider,
      Provider<QueueProvider> queueManagerProvider,
      Provider<DefaultQueueRepository> queueRepositoryProvider,
      Provider<ItemFilter> queueMediaItemHelperProvider) {
    return new PlaybackQueueFactory(playbackManagerProvider, queueManagerProvider, queueRepositoryProvider, queueMediaItemHelperProvider);
  }

  public static QueueStateManager providePlaybackQueue(Player playbackManager,
      QueueProvider queueManager, DefaultQueueRepository queueRepository,
      ItemFilter queueMediaItemHelper) {
    // checkNotNullFromProvides throws NullPointerException if provideQueueManager returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideQueueManager(playbackManager, queueManager, queueRepository, queueMediaItemHelper));
  }
}
