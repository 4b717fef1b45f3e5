/*
 * Supplies a qualified Long period, named in its qualifier as milliseconds, read from
 * AppConfig.INSTANCE.getCacheMaxAgeMs.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds")
@DaggerGenerated
public final class RateAppSilentPeriodFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideRateAppSilentPeriodMilliseconds();
  }

  public static RateAppSilentPeriodFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result is a primitive long, so there is no null check; get() boxes it. The value passes
   * through unchanged, with no range check, so zero stays zero.
   */
  public static long provideRateAppSilentPeriodMilliseconds() {
    return AppConfig.INSTANCE.getCacheMaxAgeMs();
  }

  private static final class InstanceHolder {
    private static final RateAppSilentPeriodFactory INSTANCE = new RateAppSilentPeriodFactory();
  }
}
