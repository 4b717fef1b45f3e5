/*
 * Supplies the qualified analytics platform-name String from
 * AppConfig.INSTANCE.getReportingSource.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName")
@DaggerGenerated
public final class SvodAnalyticsPlatformNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsPlatformName();
  }

  public static SvodAnalyticsPlatformNameFactory create() {
    // Hands out the single stateless instance. Since get() reads AppConfig on every call, the
    // shared factory does not freeze the value.
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsPlatformName() {
    // A null from getReportingSource makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getReportingSource());
  }

  private static final class InstanceHolder {
    private static final SvodAnalyticsPlatformNameFactory INSTANCE = new SvodAnalyticsPlatformNameFactory();
  }
}
