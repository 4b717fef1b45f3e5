/*
 * Produces a SessionSource from an AuthorizationService: get() gets the service from its provider
 * and passes it through provideApiConfig to the module's provideSessionSource, and a null result
 * fails.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.authorization.AuthorizationService;
import app.authorization.SessionSource;

/**
 * The empty QualifierMetadata means neither the SessionSource result nor its AuthorizationService
 * input carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiConfigFactory implements Factory<SessionSource> {
  private final Provider<AuthorizationService> configProvider;

  public ApiConfigFactory(Provider<AuthorizationService> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SessionSource get() {
    return provideApiConfig(configProvider.get());
  }

  public static ApiConfigFactory create(Provider<AuthorizationService> configProvider) {
    return new ApiConfigFactory(configProvider);
  }

  public static SessionSource provideApiConfig(AuthorizationService config) {
    // A null from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionSource(config));
  }
}
