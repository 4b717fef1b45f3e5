/*
 * Produces a MostPopularApi from a Retrofit: get() reads the Retrofit provider and passes the
 * value through the static provideMediaService to the module's provideEndpointConfig, and a null
 * result fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import mostpopular.MostPopularApi;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class MediaServiceFactory implements Factory<MostPopularApi> {
  private final Provider<Retrofit> sessionProvider;

  public MediaServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MostPopularApi get() {
    // Nothing is cached; every call repeats the provider read and the module call.
    return provideMediaService(sessionProvider.get());
  }

  public static MediaServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new MediaServiceFactory(sessionProvider);
  }

  public static MostPopularApi provideMediaService(Retrofit session) {
    // NullPointerException is raised if provideEndpointConfig returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideEndpointConfig(session));
  }
}
