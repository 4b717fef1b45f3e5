/*
 * Builds the concrete DefaultQueueRepository from a Titled value, a TrackRepository, the
 * PlayerPreferences and the QueueTrackDao via RepositoryModule.provideCoordinator. Its output can
 * feed both consumers when they are wired with this factory's provider: DefaultQueueFactory
 * exposes it as QueueRepository, and PlaybackQueueFactory uses the concrete type. The
 * PlayerPreferences and the DAO are the types StorageFactory and QueueDaoFactory produce.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.db.queue.QueueTrackDao;
import app.queue2.PlayerPreferences;
import app.queue2.TrackRepository;
import metadata.Titled;
import queue.repository.DefaultQueueRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QueueRepositoryFactory implements Factory<DefaultQueueRepository> {
  private final Provider<Titled> userIdProvider;

  private final Provider<TrackRepository> queueConverterProvider;

  private final Provider<PlayerPreferences> playbackStateStorageProvider;

  private final Provider<QueueTrackDao> queueDaoProvider;

  /**
   * Providers are stored unresolved; the Titled, TrackRepository, PlayerPreferences and
   * QueueTrackDao objects are created only when get() runs.
   */
  public QueueRepositoryFactory(Provider<Titled> userIdProvider,
      Provider<TrackRepository> queueConverterProvider,
      Provider<PlayerPreferences> playbackStateStorageProvider,
      Provider<QueueTrackDao> queueDaoProvider) {
    this.userIdProvider = userIdProvider;
    this.queueConverterProvider = queueConverterProvider;
    this.playbackStateStorageProvider = playbackStateStorageProvider;
    this.queueDaoProvider = queueDaoProvider;
  }

  @Override
  public DefaultQueueRepository get() {
    // Resolves the four providers in parameter order and checks nothing itself; the null check
    // happens in provideQueueRepository.
    return provideQueueRepository(userIdProvider.get(), queueConverterProvider.get(), playbackStateStorageProvider.get(), queueDaoProvider.get());
  }

  public static QueueRepositoryFactory create(Provider<Titled> userIdProvider,
      Provider<TrackRepository> queueConverterProvider,
      Provider<PlayerPreferences> playbackStateStorageProvider,
      Provider<QueueTrackDao> queueDaoProvider) {
    return new QueueRepositoryFactory(userIdProvider, queueConverterProvider, playbackStateStorageProvider, queueDaoProvider);
  }

  public static DefaultQueueRepository provideQueueRepository(Titled userIdProvider,
      TrackRepository queueConverter, PlayerPreferences playbackStateStorage,
      QueueTrackDao queueDao) {
    // A null from provideCoordinator throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCoordinator(userIdProvider, queueConverter, playbackStateStorage, queueDao));
  }
}
