/*
 * Builds a ShowsApi from a Retrofit: get() reads the Retrofit provider and passes the value
 * through the static provideProfileService to the module's provideEventService, and a null result
 * fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;
import api2.ShowsApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class ProfileServiceFactory implements Factory<ShowsApi> {
  private final Provider<Retrofit> sessionProvider;

  public ProfileServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ShowsApi get() {
    // Every call reads the provider anew and reruns the module method.
    return provideProfileService(sessionProvider.get());
  }

  public static ProfileServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new ProfileServiceFactory(sessionProvider);
  }

  public static ShowsApi provideProfileService(Retrofit session) {
    // NullPointerException follows if provideEventService returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideEventService(session));
  }
}
