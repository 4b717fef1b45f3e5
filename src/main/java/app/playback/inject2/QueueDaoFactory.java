/*
 * Supplies the QueueTrackDao by taking the PlaybackStateDatabase from its provider and passing it
 * to DatabaseModule.provideStateDao. The queue DAO and the history DAO from HistoryDaoFactory can
 * therefore come from one database instance when both factories are given the same provider.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.db.queue.QueueTrackDao;
import net.bravatec.queue.common.PlaybackStateDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QueueDaoFactory implements Factory<QueueTrackDao> {
  private final Provider<PlaybackStateDatabase> databaseProvider;

  public QueueDaoFactory(Provider<PlaybackStateDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QueueTrackDao get() {
    return provideQueueDao(databaseProvider.get());
  }

  public static QueueDaoFactory create(Provider<PlaybackStateDatabase> databaseProvider) {
    return new QueueDaoFactory(databaseProvider);
  }

  public static QueueTrackDao provideQueueDao(PlaybackStateDatabase database) {
    // A null DAO from provideStateDao throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStateDao(database));
  }
}
