/*
 * Supplies the int bound under PlaybackSessionDurationMs by returning
 * AppConfig.INSTANCE.getSessionTimeoutMs through one shared factory.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs")
@DaggerGenerated
public final class PlaybackSessionDurationMsProvider implements Factory<Integer> {
  @Override
  public Integer get() {
    return providePlaybackSessionDurationMs();
  }

  public static PlaybackSessionDurationMsProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static int providePlaybackSessionDurationMs() {
    // The int is returned without a range check, so zero or a negative value passes through, and
    // get boxes it into an Integer.
    return AppConfig.INSTANCE.getSessionTimeoutMs();
  }

  private static final class InstanceHolder {
    private static final PlaybackSessionDurationMsProvider INSTANCE = new PlaybackSessionDurationMsProvider();

    static PlaybackSessionDurationMsProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
