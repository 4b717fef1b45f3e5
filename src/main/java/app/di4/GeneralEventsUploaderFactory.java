/*
 * Supplies the TelemetryEventsUploader by combining a TelemetryDao, an EventsApi and a
 * ConnectivityMonitor through PlaybackTrackerModule.provideEventSource. The three providers are
 * stored at construction and resolved only inside get(), which delegates to the static
 * provideGeneralEventsUploader. That static method can also be called directly with ready-made
 * dependencies, without going through the providers.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.EventsApi;
import app.playback.storage.TelemetryDao;
import app.telemetry.uploader.TelemetryEventsUploader;
import app.util4.ConnectivityMonitor;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GeneralEventsUploaderFactory implements Factory<TelemetryEventsUploader> {
  private final Provider<TelemetryDao> telemetryDaoProvider;

  private final Provider<EventsApi> trackingServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public GeneralEventsUploaderFactory(Provider<TelemetryDao> telemetryDaoProvider,
      Provider<EventsApi> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public TelemetryEventsUploader get() {
    // Queries the DAO, API and connectivity providers in that order on every call. This class
    // keeps no instance of its own, so repeated calls reach the module method again.
    return provideGeneralEventsUploader(telemetryDaoProvider.get(), trackingServiceProvider.get(), connectivityMonitorProvider.get());
  }

  public static GeneralEventsUploaderFactory create(Provider<TelemetryDao> telemetryDaoProvider,
      Provider<EventsApi> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new GeneralEventsUploaderFactory(telemetryDaoProvider, trackingServiceProvider, connectivityMonitorProvider);
  }

  public static TelemetryEventsUploader provideGeneralEventsUploader(TelemetryDao telemetryDao,
      EventsApi trackingService, ConnectivityMonitor connectivityMonitor) {
    // A null result from provideEventSource is rejected with a NullPointerException instead of
    // being handed on to consumers of the uploader.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideEventSource(telemetryDao, trackingService, connectivityMonitor));
  }
}
