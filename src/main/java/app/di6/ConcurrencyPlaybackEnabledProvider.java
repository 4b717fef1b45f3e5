/*
 * Supplies the flag bound under the ConcurrencyPlaybackEnabled qualifier, taken from
 * AppConfig.INSTANCE.isTelemetryEnabled at every call. One shared factory instance serves all
 * requests.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.concurrentplayback.di.ConcurrencyPlaybackEnabled")
@DaggerGenerated
public final class ConcurrencyPlaybackEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to Boolean here. There is no null check because a
    // primitive cannot be null.
    return provideConcurrencyPlaybackEnabled();
  }

  public static ConcurrencyPlaybackEnabledProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideConcurrencyPlaybackEnabled() {
    return AppConfig.INSTANCE.isTelemetryEnabled();
  }

  private static final class InstanceHolder {
    private static final ConcurrencyPlaybackEnabledProvider INSTANCE = new ConcurrencyPlaybackEnabledProvider();

    static ConcurrencyPlaybackEnabledProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
