/*
 * Supplies a PlaylistApi from a Retrofit: get() fetches the Retrofit from its provider and passes
 * it through the static provideSessionRepository to the module's provideLoggingService, and a null
 * result fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playlists.PlaylistApi;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class SessionRepositoryFactory implements Factory<PlaylistApi> {
  private final Provider<Retrofit> sessionProvider;

  public SessionRepositoryFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PlaylistApi get() {
    // On each call the provider is read and the module method runs again; nothing is cached here.
    return provideSessionRepository(sessionProvider.get());
  }

  public static SessionRepositoryFactory create(Provider<Retrofit> sessionProvider) {
    return new SessionRepositoryFactory(sessionProvider);
  }

  public static PlaylistApi provideSessionRepository(Retrofit session) {
    // NullPointerException is thrown when provideLoggingService returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLoggingService(session));
  }
}
