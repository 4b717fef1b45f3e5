/*
 * Produces the Retrofit client for playback telemetry by giving a Retrofit.Builder and a base URL
 * string to PlaybackTrackerModule.provideTelemetryClient. The URL is a plain String, so the
 * qualifiers listed in the class metadata are what separate it from other String bindings.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "net.bravatec.playbacktracker.di.PlaybackTelemetryTrackerApiUrl"
})
@DaggerGenerated
public final class PlaybackTelemetryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> apiUrlProvider;

  public PlaybackTelemetryRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> apiUrlProvider) {
    this.builderProvider = builderProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is obtained before the URL. Both are fetched again on every call because nothing
    // is stored.
    return providePlaybackTelemetryRetrofit(builderProvider.get(), apiUrlProvider.get());
  }

  public static PlaybackTelemetryRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<String> apiUrlProvider) {
    return new PlaybackTelemetryRetrofitFactory(builderProvider, apiUrlProvider);
  }

  public static Retrofit providePlaybackTelemetryRetrofit(Retrofit.Builder builder, String apiUrl) {
    // A null Retrofit from provideTelemetryClient ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTelemetryClient(builder, apiUrl));
  }
}
