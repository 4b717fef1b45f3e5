/*
 * Assembles the PlaybackTelemetryTracker via PlaybackTrackerModule.provideTrackerRepository from
 * three inputs: a qualified CoroutineScope, the TelemetryDao and the general
 * TelemetryEventsUploader. The scope's qualifier metadata matches the one on
 * TelemetryCoroutineScopeFactory. The tracker takes the general uploader, not the combined manager
 * or the rejected-events uploader.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playback.storage.TelemetryDao;
import app.telemetry.uploader.TelemetryEventsUploader;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import playback.telemetry2.PlaybackTelemetryTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.TelemetryCoroutineScope")
@DaggerGenerated
public final class TelemetryProcessorFactory implements Factory<PlaybackTelemetryTracker> {
  /**
   * The scope is passed first to provideTrackerRepository. It is resolved per call, like the other
   * two dependencies.
   */
  private final Provider<CoroutineScope> processorScopeProvider;

  private final Provider<TelemetryDao> telemetryDaoProvider;

  private final Provider<TelemetryEventsUploader> eventsUploaderProvider;

  public TelemetryProcessorFactory(Provider<CoroutineScope> processorScopeProvider,
      Provider<TelemetryDao> telemetryDaoProvider,
      Provider<TelemetryEventsUploader> eventsUploaderProvider) {
    this.processorScopeProvider = processorScopeProvider;
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.eventsUploaderProvider = eventsUploaderProvider;
  }

  @Override
  public PlaybackTelemetryTracker get() {
    // Resolves the scope, then the DAO, then the uploader on every call. This class caches none of
    // them, and it caches no tracker.
    return provideTelemetryProcessor(processorScopeProvider.get(), telemetryDaoProvider.get(), eventsUploaderProvider.get());
  }

  public static TelemetryProcessorFactory create(
      Provider<CoroutineScope> processorScopeProvider,
      Provider<TelemetryDao> telemetryDaoProvider,
      Provider<TelemetryEventsUploader> eventsUploaderProvider) {
    return new TelemetryProcessorFactory(processorScopeProvider, telemetryDaoProvider, eventsUploaderProvider);
  }

  public static PlaybackTelemetryTracker provideTelemetryProcessor(CoroutineScope processorScope,
      TelemetryDao telemetryDao, TelemetryEventsUploader eventsUploader) {
    // Turns a null tracker from provideTrackerRepository into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTrackerRepository(processorScope, telemetryDao, eventsUploader));
  }
}
