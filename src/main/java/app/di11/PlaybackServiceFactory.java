/*
 * Yields a PlaybackService from a Retrofit: get() obtains the Retrofit from its provider and hands
 * it through the static providePlaybackService to the module's provideVideoService, and a null
 * result fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.PlaybackService;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<PlaybackService> {
  private final Provider<Retrofit> sessionProvider;

  public PlaybackServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PlaybackService get() {
    // Each get() reads the provider and calls the module again; no instance is stored.
    return providePlaybackService(sessionProvider.get());
  }

  public static PlaybackServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new PlaybackServiceFactory(sessionProvider);
  }

  public static PlaybackService providePlaybackService(Retrofit session) {
    // A null result from provideVideoService raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideVideoService(session));
  }
}
