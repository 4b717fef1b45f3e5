/*
 * Supplies the telemetry tracker API URL from AppConfig.INSTANCE.getTelemetryUrl. Every request is
 * served by the one shared factory obtained from getInstance, with no per-request construction.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTelemetryTrackerApiUrl")
@DaggerGenerated
public final class PlaybackTelemetryTrackerApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return providePlaybackTelemetryTrackerApiUrl();
  }

  public static PlaybackTelemetryTrackerApiUrlProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String providePlaybackTelemetryTrackerApiUrl() {
    // Each call reads the config again, and the string is not parsed or checked as a URL. A null
    // value raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getTelemetryUrl());
  }

  private static final class InstanceHolder {
    private static final PlaybackTelemetryTrackerApiUrlProvider INSTANCE = new PlaybackTelemetryTrackerApiUrlProvider();

    static PlaybackTelemetryTrackerApiUrlProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
