/*
 * Supplies a qualified Boolean flag read from AppConfig.INSTANCE.isFeatureEnabled each time get()
 * runs.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.AmplitudePlaybackTrackingFeatureAvailability")
@DaggerGenerated
public final class AmplitudeTrackingEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideAmplitudeTrackingEnabled();
  }

  public static AmplitudeTrackingEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result is a primitive boolean, so it cannot be null and needs no check; get() autoboxes it
   * to Boolean.
   */
  public static boolean provideAmplitudeTrackingEnabled() {
    return AppConfig.INSTANCE.isFeatureEnabled();
  }

  /**
   * The nested holder delays building the shared factory until create() first touches it. JVM
   * class initialization guarantees that this happens only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AmplitudeTrackingEnabledFactory INSTANCE = new AmplitudeTrackingEnabledFactory();
  }
}
