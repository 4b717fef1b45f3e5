/*
 * Builds the TelemetryRejectedEventsUploader by calling
 * PlaybackTrackerModule.provideTelemetryEventSource. It uses the same TelemetryDao, EventsApi and
 * ConnectivityMonitor types as the general uploader, plus PlaybackTelemetryPreferences. Its output
 * is one of the two inputs CombinedEventsUploaderFactory merges into the uploaders manager, so
 * changing this binding's type affects that factory too.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.EventsApi;
import app.playback.storage.TelemetryDao;
import app.telemetry.uploader.TelemetryRejectedEventsUploader;
import app.util4.ConnectivityMonitor;
import javax.inject.Provider;
import playback.telemetry.PlaybackTelemetryPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RejectedEventsUploaderFactory implements Factory<TelemetryRejectedEventsUploader> {
  private final Provider<TelemetryDao> telemetryDaoProvider;

  private final Provider<EventsApi> trackingServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The only dependency that the general uploader factory does not take. Its type is the one
   * PreferencesFactory supplies.
   */
  private final Provider<PlaybackTelemetryPreferences> preferencesProvider;

  public RejectedEventsUploaderFactory(Provider<TelemetryDao> telemetryDaoProvider,
      Provider<EventsApi> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackTelemetryPreferences> preferencesProvider) {
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TelemetryRejectedEventsUploader get() {
    // Providers are asked in argument order: DAO, API, connectivity, then preferences. Nothing is
    // stored, so each call reaches the module again.
    return provideRejectedEventsUploader(telemetryDaoProvider.get(), trackingServiceProvider.get(), connectivityMonitorProvider.get(), preferencesProvider.get());
  }

  public static RejectedEventsUploaderFactory create(Provider<TelemetryDao> telemetryDaoProvider,
      Provider<EventsApi> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackTelemetryPreferences> preferencesProvider) {
    return new RejectedEventsUploaderFactory(telemetryDaoProvider, trackingServiceProvider, connectivityMonitorProvider, preferencesProvider);
  }

  public static TelemetryRejectedEventsUploader provideRejectedEventsUploader(
      TelemetryDao telemetryDao, EventsApi trackingService, ConnectivityMonitor connectivityMonitor,
      PlaybackTelemetryPreferences preferences) {
    // Throws NullPointerException instead of returning a null uploader from the module.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTelemetryEventSource(telemetryDao, trackingService, connectivityMonitor, preferences));
  }
}
