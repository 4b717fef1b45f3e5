/*
 * Supplies the concurrency API URL by reading AppConfig.INSTANCE.getPlaybackUrl on each call. A
 * null result is rejected with a NullPointerException rather than returned.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.concurrentplayback.di.ConcurrencyApiUrl")
@DaggerGenerated
public final class ConcurrencyApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideConcurrencyApiUrl();
  }

  public static ConcurrencyApiUrlProvider getInstance() {
    // The factory holds no state, so sharing the holder's lazily created instance across every
    // injection site changes no behaviour.
    return InstanceHolder.getInstance();
  }

  public static String provideConcurrencyApiUrl() {
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getPlaybackUrl());
  }

  private static final class InstanceHolder {
    private static final ConcurrencyApiUrlProvider INSTANCE = new ConcurrencyApiUrlProvider();

    static ConcurrencyApiUrlProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
