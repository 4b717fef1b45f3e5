/*
 * Produces a LivestreamService from a Retrofit: get() reads the Retrofit provider and hands the
 * value through the static provideSessionStore to the module's provideTrackService, and a null
 * result fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import livestream.LivestreamService;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class SessionStoreFactory implements Factory<LivestreamService> {
  private final Provider<Retrofit> sessionProvider;

  public SessionStoreFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LivestreamService get() {
    // Every call repeats the provider read and the module call; the factory holds no instance.
    return provideSessionStore(sessionProvider.get());
  }

  public static SessionStoreFactory create(Provider<Retrofit> sessionProvider) {
    return new SessionStoreFactory(sessionProvider);
  }

  public static LivestreamService provideSessionStore(Retrofit session) {
    // A null service from provideTrackService raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTrackService(session));
  }
}
