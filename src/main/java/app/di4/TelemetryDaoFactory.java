/*
 * Obtains the TelemetryDao from the PlaybackDatabase through
 * PlaybackTrackerModule.provideTrackerDao. This DAO type is an input to the general uploader
 * factory, the rejected-events uploader factory and the telemetry processor factory.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playback.storage.TelemetryDao;
import javax.inject.Provider;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

/**
 * Unlike most factories here, this binding records no scope, so the DAO is not marked singleton.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelemetryDaoFactory implements Factory<TelemetryDao> {
  private final Provider<PlaybackDatabase> databaseProvider;

  public TelemetryDaoFactory(Provider<PlaybackDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TelemetryDao get() {
    return provideTelemetryDao(databaseProvider.get());
  }

  public static TelemetryDaoFactory create(Provider<PlaybackDatabase> databaseProvider) {
    return new TelemetryDaoFactory(databaseProvider);
  }

  public static TelemetryDao provideTelemetryDao(PlaybackDatabase database) {
    // Fails with NullPointerException if the database yields no DAO.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTrackerDao(database));
  }
}
