/*
 * Assembles the PlaybackStateManager through PlayerStateModule.providePlaybackStateManager from
 * six dependencies. These include an ActiveContainerProvider, the same type ContentPlayerFactory
 * returns, alongside the Player and MediaItemConverter. get() asks each of the six providers for a
 * value in parameter order and hands them to the static provide. provide throws
 * NullPointerException if the module returns null.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.cast.session.CastSessionManager;
import app.playback.queue2.PlaybackStateManager;
import app.playback.queue3.QueueProvider;
import app.playback.ui.Player;
import app.playback3.MediaItemConverter;
import javax.inject.Provider;
import playback.wrapper.ActiveContainerProvider;
import player.PlayerStateRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackSessionFactory implements Factory<PlaybackStateManager> {
  /**
   * Named after the type it supplies. The constructor stores this and the other five providers
   * without resolving any of them.
   */
  private final Provider<ActiveContainerProvider> activeContainerProvider;

  private final Provider<PlayerStateRepository> playerStateRepositoryProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  private final Provider<QueueProvider> queueManagerProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  /**
   * Only field assignment happens here, so constructing the factory has no side effects on
   * playback state, the cast session or the queue.
   */
  public PlaybackSessionFactory(
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlayerStateRepository> playerStateRepositoryProvider,
      Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<QueueProvider> queueManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.activeContainerProvider = activeContainerProvider;
    this.playerStateRepositoryProvider = playerStateRepositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public PlaybackStateManager get() {
    // The six get() calls run left to right, ActiveContainerProvider first and MediaItemConverter
    // last. A provider that throws stops the chain before the module runs.
    return provide(activeContainerProvider.get(), playerStateRepositoryProvider.get(), playbackManagerProvider.get(), castSessionManagerProvider.get(), queueManagerProvider.get(), mediaItemConverterProvider.get());
  }

  public static PlaybackSessionFactory create(
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlayerStateRepository> playerStateRepositoryProvider,
      Provider<Player> playbackManagerProvider,
      Provider<CastSessionManager> castSessionManagerProvider,
      Provider<QueueProvider> queueManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new PlaybackSessionFactory(activeContainerProvider, playerStateRepositoryProvider, playbackManagerProvider, castSessionManagerProvider, queueManagerProvider, mediaItemConverterProvider);
  }

  /**
   * Static so a caller holding all six objects can build the manager without a factory. They are
   * forwarded to the module in this order, and the null check still applies.
   */
  public static PlaybackStateManager provide(ActiveContainerProvider activeContainerProvider,
      PlayerStateRepository playerStateRepository, Player playbackManager,
      CastSessionManager castSessionManager, QueueProvider queueManager,
      MediaItemConverter mediaItemConverter) {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.providePlaybackStateManager(activeContainerProvider, playerStateRepository, playbackManager, castSessionManager, queueManager, mediaItemConverter));
  }
}
