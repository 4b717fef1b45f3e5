/*
 * Builds the ProductSource binding from three inputs: a Retrofit, a SessionSource and a
 * developer-key string. get() fetches each one from its provider and passes them to the module's
 * provideAlbumService. The static provideApiService lets the graph call the module without a
 * factory instance and rejects a null result.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.billing.data.ProductSource;
import retrofit2.Retrofit;
import app.authorization.SessionSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.ApiBackendDeveloperKey"})
@DaggerGenerated
public final class ApiServiceFactory implements Factory<ProductSource> {
  private final Provider<Retrofit> sessionProvider;

  private final Provider<SessionSource> configProvider;

  // The only String input; its qualifier in the metadata is ApiBackendDeveloperKey, which
  // separates it from other String bindings such as the user agent.
  private final Provider<String> developerKeyProvider;

  public ApiServiceFactory(Provider<Retrofit> sessionProvider,
      Provider<SessionSource> configProvider, Provider<String> developerKeyProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.developerKeyProvider = developerKeyProvider;
  }

  @Override
  public ProductSource get() {
    // The three providers are read in argument order on every call, and each get() repeats the
    // module call because nothing is stored.
    return provideApiService(sessionProvider.get(), configProvider.get(), developerKeyProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> sessionProvider,
      Provider<SessionSource> configProvider, Provider<String> developerKeyProvider) {
    return new ApiServiceFactory(sessionProvider, configProvider, developerKeyProvider);
  }

  public static ProductSource provideApiService(Retrofit session, SessionSource config,
      String developerKey) {
    // NullPointerException follows if provideAlbumService returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlbumService(session, config, developerKey));
  }
}
