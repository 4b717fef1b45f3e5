package app.di11;

import interceptor.AmpSessionInterceptor;
import app.analytics4.DeviceInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderC implements Factory<AmpSessionInterceptor> {
  private final Provider<DeviceInfo> deviceInfo;

  public ProviderC(Provider<DeviceInfo> deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public static ProviderC create(Provider<DeviceInfo> deviceInfo) {
    return new ProviderC(deviceInfo);
  }

  /**
   * Throws NullPointerException if provideRequestCache returns null.
   */
  public static AmpSessionInterceptor provideC(DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRequestCache(deviceInfo));
  }

  @Override
  public AmpSessionInterceptor get() {
    return provideC(deviceInfo.get());
  }
}
