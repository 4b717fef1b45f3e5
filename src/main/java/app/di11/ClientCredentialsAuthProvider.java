/*
 * Dagger factory for ClientCredentialsService: each get() takes the Retrofit bound under its
 * qualifier, passes it to ServiceModule.provideRecommendationService and returns that result
 * without caching it.
 */
package app.di11;

import app.oauth.client.ClientCredentialsService;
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
public final class ClientCredentialsAuthProvider implements Factory<ClientCredentialsService> {
  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<Retrofit> retrofit;

  public ClientCredentialsAuthProvider(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ClientCredentialsAuthProvider create(Provider<Retrofit> retrofit) {
    return new ClientCredentialsAuthProvider(retrofit);
  }

  public static ClientCredentialsService provideClientCredentialsAuth(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injected ClientCredentialsService values are never null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRecommendationService(retrofit));
  }

  @Override
  public ClientCredentialsService get() {
    return provideClientCredentialsAuth(retrofit.get());
  }
}
