package app.di4;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;

import app.api.PlaybackApi;
import du.Provider;
import rl0.Retrofit;

/**
 * Produces PlaybackApi, not EventsApi, from a Named Retrofit; the qualifier picks the Retrofit
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PlaybackTelemetryApiFactory implements Factory<PlaybackApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PlaybackTelemetryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaybackApi get() {
    return provideTelemetryTrackingService(retrofitProvider.get());
  }

  public static PlaybackTelemetryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlaybackTelemetryApiFactory(retrofitProvider);
  }

  /**
   * Singleton scoping lives in the component; this static method calls the module each time.
   */
  public static PlaybackApi provideTelemetryTrackingService(Retrofit retrofit) {
    return Preconditions.f(PlaybackTrackerModule.INSTANCE.providePlaybackTrackerApi(retrofit));
  }
}
