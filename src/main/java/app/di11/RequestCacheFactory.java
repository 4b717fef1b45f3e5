/*
 * Dagger factory for AmpSessionInterceptor, built from DeviceInfo rather than Retrofit: get()
 * resolves the DeviceInfo provider and passes it to ServiceModule.provideRequestCache.
 */
package app.di11;

import interceptor.AmpSessionInterceptor;
import app.analytics4.DeviceInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The empty QualifierMetadata means no qualifier is involved, so the AmpSessionInterceptor and
 * DeviceInfo bindings are matched by type alone.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RequestCacheFactory implements Factory<AmpSessionInterceptor> {
  /**
   * Resolved on each get(); the constructor only keeps the provider.
   */
  private final Provider<DeviceInfo> deviceInfo;

  public RequestCacheFactory(Provider<DeviceInfo> deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public static RequestCacheFactory create(Provider<DeviceInfo> deviceInfo) {
    return new RequestCacheFactory(deviceInfo);
  }

  /**
   * Throws NullPointerException if provideRequestCache returns null.
   */
  public static AmpSessionInterceptor provideRequestCache(DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRequestCache(deviceInfo));
  }

  @Override
  public AmpSessionInterceptor get() {
    return provideRequestCache(deviceInfo.get());
  }
}
