/*
 * Builds the TelemetryEventsUploadersManager by asking its two providers for a general uploader
 * and a rejected-events uploader, then passing both to
 * PlaybackTrackerModule.provideCompositeEventSource. get() and the static
 * provideCombinedEventsUploader share that single path. create() only wraps the two providers, so
 * nothing is resolved until get() runs.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.telemetry.uploader.TelemetryEventsUploader;
import app.telemetry.uploader.TelemetryEventsUploadersManager;
import app.telemetry.uploader.TelemetryRejectedEventsUploader;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CombinedEventsUploaderFactory implements Factory<TelemetryEventsUploadersManager> {
  private final Provider<TelemetryEventsUploader> generalEventsUploaderProvider;

  private final Provider<TelemetryRejectedEventsUploader> rejectedEventsUploaderProvider;

  public CombinedEventsUploaderFactory(
      Provider<TelemetryEventsUploader> generalEventsUploaderProvider,
      Provider<TelemetryRejectedEventsUploader> rejectedEventsUploaderProvider) {
    this.generalEventsUploaderProvider = generalEventsUploaderProvider;
    this.rejectedEventsUploaderProvider = rejectedEventsUploaderProvider;
  }

  @Override
  public TelemetryEventsUploadersManager get() {
    // The general uploader is resolved before the rejected-events uploader because Java evaluates
    // arguments left to right. Neither result is stored, so every get() asks both providers again.
    return provideCombinedEventsUploader(generalEventsUploaderProvider.get(), rejectedEventsUploaderProvider.get());
  }

  public static CombinedEventsUploaderFactory create(
      Provider<TelemetryEventsUploader> generalEventsUploaderProvider,
      Provider<TelemetryRejectedEventsUploader> rejectedEventsUploaderProvider) {
    return new CombinedEventsUploaderFactory(generalEventsUploaderProvider, rejectedEventsUploaderProvider);
  }

  public static TelemetryEventsUploadersManager provideCombinedEventsUploader(
      TelemetryEventsUploader generalEventsUploader,
      TelemetryRejectedEventsUploader rejectedEventsUploader) {
    // A null from the module method becomes a NullPointerException here, so callers of this
    // factory never receive a null manager.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideCompositeEventSource(generalEventsUploader, rejectedEventsUploader));
  }
}
