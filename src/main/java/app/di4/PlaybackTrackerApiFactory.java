package app.di4;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;

import app.api.EventsApi;
import du.Provider;
import rl0.Retrofit;

/**
 * Produces EventsApi from a Named Retrofit; the qualifier decides which of the two Retrofit
 * bindings is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PlaybackTrackerApiFactory implements Factory<EventsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PlaybackTrackerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    // Retrofit is requested on every call.
    return provideTrackingService(retrofitProvider.get());
  }

  public static PlaybackTrackerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlaybackTrackerApiFactory(retrofitProvider);
  }

  public static EventsApi provideTrackingService(Retrofit retrofit) {
    return Preconditions.f(PlaybackTrackerModule.INSTANCE.provideTelemetryTrackerApi(retrofit));
  }
}
