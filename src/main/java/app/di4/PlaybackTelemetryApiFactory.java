/*
 * Creates the PlaybackApi service by passing a Retrofit instance to
 * PlaybackTrackerModule.providePlaybackTrackerApi. The qualifier metadata records
 * javax.inject.Named, so the Retrofit injected here is a named binding and not just any Retrofit
 * in the graph.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.PlaybackApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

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
    // Retrofit is resolved on each get(), not when the factory is built.
    return provideTelemetryTrackingService(retrofitProvider.get());
  }

  public static PlaybackTelemetryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlaybackTelemetryApiFactory(retrofitProvider);
  }

  public static PlaybackApi provideTelemetryTrackingService(Retrofit retrofit) {
    // A null service from the module is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.providePlaybackTrackerApi(retrofit));
  }
}
