/*
 * Builds the RateListener from three inputs and passes them to
 * HostActivityModule.provideHostPresenter: the RateAppStorage, a silent period in milliseconds,
 * and the RateAppHost. The storage and host types match what RateAppStorageProvider and
 * RateAppActivityProvider produce, while the long comes from a separately qualified provider.
 * Every get resolves all three providers left to right and caches nothing.
 */
package app.di6;

import app.rateapp.RateAppHost;
import app.rateapp.RateListener;
import app.welvolin.RateAppStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds")
@DaggerGenerated
public final class RateMyAppSilentPeriodProvider implements Factory<RateListener> {
  private final Provider<RateAppStorage> rateAppStorageProvider;

  /**
   * The boxed Long from this provider is unboxed into the primitive long parameter when get calls
   * the static method. A null value would throw a NullPointerException during that unboxing,
   * before the module runs.
   */
  private final Provider<Long> silentPeriodMillisecondsProvider;

  private final Provider<RateAppHost> rateAppActivityProvider;

  public RateMyAppSilentPeriodProvider(Provider<RateAppStorage> rateAppStorageProvider,
      Provider<Long> silentPeriodMillisecondsProvider,
      Provider<RateAppHost> rateAppActivityProvider) {
    this.rateAppStorageProvider = rateAppStorageProvider;
    this.silentPeriodMillisecondsProvider = silentPeriodMillisecondsProvider;
    this.rateAppActivityProvider = rateAppActivityProvider;
  }

  @Override
  public RateListener get() {
    return provideRateMyAppSilentPeriodMilliseconds(rateAppStorageProvider.get(), silentPeriodMillisecondsProvider.get(), rateAppActivityProvider.get());
  }

  public static RateMyAppSilentPeriodProvider create(
      Provider<RateAppStorage> rateAppStorageProvider,
      Provider<Long> silentPeriodMillisecondsProvider,
      Provider<RateAppHost> rateAppActivityProvider) {
    return new RateMyAppSilentPeriodProvider(rateAppStorageProvider, silentPeriodMillisecondsProvider, rateAppActivityProvider);
  }

  public static RateListener provideRateMyAppSilentPeriodMilliseconds(RateAppStorage rateAppStorage,
      long silentPeriodMilliseconds, RateAppHost rateAppActivity) {
    // The module receives the period unchanged, with no unit conversion or range check.
    return Preconditions.checkNotNullFromProvides(HostActivityModule.INSTANCE.provideHostPresenter(rateAppStorage, silentPeriodMilliseconds, rateAppActivity));
  }
}
