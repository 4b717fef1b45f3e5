/*
 * Supplies the CoroutineScope carrying the telemetry scope qualifier, taken from
 * CoroutineScopeModule.provideScope. It has no dependencies, so a single holder-held factory
 * object is reused.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.TelemetryCoroutineScope")
@DaggerGenerated
public final class TelemetryCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideTelemetryCoroutineScope();
  }

  public static TelemetryCoroutineScopeFactory create() {
    // The instance is created on the first call, when InstanceHolder is initialised.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideTelemetryCoroutineScope() {
    // Reads from CoroutineScopeModule, not PlaybackTrackerModule. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideScope());
  }

  private static final class InstanceHolder {
    private static final TelemetryCoroutineScopeFactory INSTANCE = new TelemetryCoroutineScopeFactory();
  }
}
