/*
 * Supplies the integer bound under PlaybackTrackerUploadIntervalMinutes, read from
 * AppConfig.INSTANCE.getTelemetryVersion on every call through one shared factory.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTrackerUploadIntervalMinutes")
@DaggerGenerated
public final class PlaybackTrackerUploadIntervalMinutesProvider implements Factory<Integer> {
  @Override
  public Integer get() {
    return providePlaybackTrackerUploadIntervalMinutes();
  }

  public static PlaybackTrackerUploadIntervalMinutesProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static int providePlaybackTrackerUploadIntervalMinutes() {
    // No unit conversion or bounds check happens here. Whatever int the config returns, including
    // zero or a negative number, is boxed by get and handed to the consumer.
    return AppConfig.INSTANCE.getTelemetryVersion();
  }

  private static final class InstanceHolder {
    private static final PlaybackTrackerUploadIntervalMinutesProvider INSTANCE = new PlaybackTrackerUploadIntervalMinutesProvider();

    static PlaybackTrackerUploadIntervalMinutesProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
