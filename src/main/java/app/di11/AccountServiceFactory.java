/*
 * Turns a Retrofit into a MediaService for the dependency graph. get() pulls the Retrofit from the
 * injected provider and hands it to the static provideAccountService, which calls the module and
 * rejects a null result.
 */
package app.di11;

import media.MediaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the MediaService from ServiceModule.provideArtistService, using the Retrofit bound
 * under the SessionApi qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class AccountServiceFactory implements Factory<MediaService> {
  private final Provider<Retrofit> sessionProvider;

  public AccountServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MediaService get() {
    // Every call asks the provider for a Retrofit and runs the module method again; this factory
    // keeps no instance.
    return provideAccountService(sessionProvider.get());
  }

  public static AccountServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new AccountServiceFactory(sessionProvider);
  }

  public static MediaService provideAccountService(Retrofit session) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // MediaService is never returned from here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideArtistService(session));
  }
}
