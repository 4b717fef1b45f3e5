/*
 * Creates the EventsApi service from a named Retrofit through
 * PlaybackTrackerModule.provideTelemetryTrackerApi. It has the same shape as
 * PlaybackTelemetryApiFactory but yields EventsApi, which is the type the general and
 * rejected-events uploader factories consume.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.EventsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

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
    // Retrofit is resolved only when an EventsApi is actually requested.
    return provideTrackingService(retrofitProvider.get());
  }

  public static PlaybackTrackerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlaybackTrackerApiFactory(retrofitProvider);
  }

  public static EventsApi provideTrackingService(Retrofit retrofit) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTelemetryTrackerApi(retrofit));
  }
}
