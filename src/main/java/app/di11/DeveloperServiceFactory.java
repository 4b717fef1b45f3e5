/*
 * Builds a DeveloperService from a Retrofit, a SessionSource and a developer-key string. get()
 * reads each one from its provider and passes them to the module's provideUserService through the
 * static provideDeveloperService. It takes the same three inputs with the same qualifiers as
 * ApiServiceFactory; only the module method and the result type differ.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import developer.DeveloperService;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.authorization.SessionSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.ApiBackendDeveloperKey"})
@DaggerGenerated
public final class DeveloperServiceFactory implements Factory<DeveloperService> {
  private final Provider<Retrofit> sessionProvider;

  // ApiConfigFactory in this package produces a SessionSource from an AuthorizationService.
  private final Provider<SessionSource> configProvider;

  private final Provider<String> developerKeyProvider;

  public DeveloperServiceFactory(Provider<Retrofit> sessionProvider,
      Provider<SessionSource> configProvider, Provider<String> developerKeyProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.developerKeyProvider = developerKeyProvider;
  }

  @Override
  public DeveloperService get() {
    // All three providers are read in argument order on every call, and nothing is stored.
    return provideDeveloperService(sessionProvider.get(), configProvider.get(), developerKeyProvider.get());
  }

  public static DeveloperServiceFactory create(Provider<Retrofit> sessionProvider,
      Provider<SessionSource> configProvider, Provider<String> developerKeyProvider) {
    return new DeveloperServiceFactory(sessionProvider, configProvider, developerKeyProvider);
  }

  public static DeveloperService provideDeveloperService(Retrofit session, SessionSource config,
      String developerKey) {
    // NullPointerException follows if provideUserService returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserService(session, config, developerKey));
  }
}
