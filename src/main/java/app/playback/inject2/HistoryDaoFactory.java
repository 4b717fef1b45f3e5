/*
 * Supplies the HistoryTrackDao by taking the PlaybackStateDatabase from whatever Provider it is
 * given, such as a DatabaseFactory, and asking DatabaseModule for the DAO.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.history.HistoryTrackDao;
import net.bravatec.queue.common.PlaybackStateDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HistoryDaoFactory implements Factory<HistoryTrackDao> {
  private final Provider<PlaybackStateDatabase> databaseProvider;

  public HistoryDaoFactory(Provider<PlaybackStateDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryTrackDao get() {
    return provideHistoryDao(databaseProvider.get());
  }

  public static HistoryDaoFactory create(Provider<PlaybackStateDatabase> databaseProvider) {
    return new HistoryDaoFactory(databaseProvider);
  }

  public static HistoryTrackDao provideHistoryDao(PlaybackStateDatabase database) {
    // The module method called here is provideQueueDao, and its HistoryTrackDao result is checked
    // for null, throwing NullPointerException if absent.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideQueueDao(database));
  }
}
