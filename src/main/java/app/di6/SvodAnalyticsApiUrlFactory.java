/*
 * Supplies the qualified analytics API URL String, read from AppConfig.INSTANCE.getReportingUrl on
 * each get().
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl")
@DaggerGenerated
public final class SvodAnalyticsApiUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsApiUrl();
  }

  public static SvodAnalyticsApiUrlFactory create() {
    // Returns the shared stateless instance. Because get() rereads the config each time, sharing
    // the factory does not fix the value.
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsApiUrl() {
    // A null URL throws a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getReportingUrl());
  }

  private static final class InstanceHolder {
    private static final SvodAnalyticsApiUrlFactory INSTANCE = new SvodAnalyticsApiUrlFactory();
  }
}
