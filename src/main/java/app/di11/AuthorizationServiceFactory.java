/*
 * Dagger factory supplying AccountService: each get() resolves the Retrofit provider and builds
 * the service through ServiceModule.provideAuthorizationService, keeping no state beyond that
 * provider.
 */
package app.di11;

import app.account.AccountService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class AuthorizationServiceFactory implements Factory<AccountService> {
  /**
   * Held as a Provider, so the constructor touches no Retrofit; one is requested only inside
   * get(), once per call.
   */
  private final Provider<Retrofit> retrofit;

  public AuthorizationServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static AuthorizationServiceFactory create(Provider<Retrofit> retrofit) {
    return new AuthorizationServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideAuthorizationService returns null.
   */
  public static AccountService provideAuthorizationService(Retrofit retrofit) {
    // ServiceModule.INSTANCE is the field a Kotlin object compiles to, so no module instance is
    // created here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizationService(retrofit));
  }

  @Override
  public AccountService get() {
    return provideAuthorizationService(retrofit.get());
  }
}
