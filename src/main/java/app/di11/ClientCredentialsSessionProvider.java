/*
 * Dagger factory for RegisterService that passes the Retrofit instance from its provider to
 * ServiceModule.provideBrowseService on every get(), without caching the result.
 */
package app.di11;

import app.register.RegisterService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.oauth.di.qualifier.ClientCredentialsSession")
@ScopeMetadata("javax.inject.Singleton")
public final class ClientCredentialsSessionProvider implements Factory<RegisterService> {
  /**
   * Read only when get() runs, so building the factory does not touch any Retrofit.
   */
  private final Provider<Retrofit> retrofit;

  public ClientCredentialsSessionProvider(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ClientCredentialsSessionProvider create(Provider<Retrofit> retrofit) {
    return new ClientCredentialsSessionProvider(retrofit);
  }

  public static RegisterService provideClientCredentialsSession(Retrofit retrofit) {
    // A null from provideBrowseService fails here with a NullPointerException and never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBrowseService(retrofit));
  }

  @Override
  public RegisterService get() {
    return provideClientCredentialsSession(retrofit.get());
  }
}
