/*
 * Supplies the qualified client-id String from AppConfig.INSTANCE.getApiKey. It takes no inputs
 * and hands out one shared factory instance.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.ApiBackendClientId")
@DaggerGenerated
public final class ApiBackendClientIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiBackendClientId();
  }

  public static ApiBackendClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendClientId() {
    // If getApiKey returns null, checkNotNullFromProvides throws a NullPointerException at this
    // point instead of injecting null.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getApiKey());
  }

  private static final class InstanceHolder {
    private static final ApiBackendClientIdFactory INSTANCE = new ApiBackendClientIdFactory();
  }
}
