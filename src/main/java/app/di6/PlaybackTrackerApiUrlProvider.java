/*
 * Supplies the playback tracker API URL by returning AppConfig.INSTANCE.getAnalyticsUrl, guarded
 * against null, through one lazily created shared factory.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTrackerApiUrl")
@DaggerGenerated
public final class PlaybackTrackerApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return providePlaybackTrackerApiUrl();
  }

  public static PlaybackTrackerApiUrlProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String providePlaybackTrackerApiUrl() {
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getAnalyticsUrl());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating this instance until getInstance first runs. Class
     * initialization guarantees it is built only once, even when several threads call at the same
     * time.
     */
    private static final PlaybackTrackerApiUrlProvider INSTANCE = new PlaybackTrackerApiUrlProvider();

    static PlaybackTrackerApiUrlProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
