/*
 * Builds the Retrofit client behind EventsApi by passing a builder, a base URL and a Gson instance
 * to PlaybackTrackerModule.provideTrackerClient. Unlike the telemetry Retrofit factory, it also
 * takes Gson. GsonFactory's metadata carries the same classified qualifier that appears in this
 * class's metadata.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.google.gson.Gson;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "net.bravatec.playbacktracker.di.PlaybackTrackerApiUrl",
    "net.bravatec.app_common.di.qualifier.Classified"
})
@DaggerGenerated
public final class PlaybackTrackerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public PlaybackTrackerRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> playbacktrackerApiUrlProvider, Provider<Gson> gsonProvider) {
    this.builderProvider = builderProvider;
    // The constructor parameter named for the tracker URL is stored in apiUrlProvider. The field
    // name differs, but it is the same provider.
    this.apiUrlProvider = playbacktrackerApiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are fetched in argument order: builder, then URL, then Gson.
    return providePlaybackTrackerRetrofit(builderProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static PlaybackTrackerRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<String> playbacktrackerApiUrlProvider,
      Provider<Gson> gsonProvider) {
    return new PlaybackTrackerRetrofitFactory(builderProvider, playbacktrackerApiUrlProvider, gsonProvider);
  }

  public static Retrofit providePlaybackTrackerRetrofit(Retrofit.Builder builder,
      String playbacktrackerApiUrl, Gson gson) {
    // Any null Retrofit returned by provideTrackerClient is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTrackerClient(builder, playbacktrackerApiUrl, gson));
  }
}
