package app.di11;

import app.authorization.AuthorizationService;
import app.authorization.TokenSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderB implements Factory<TokenSource> {
  private final Provider<AuthorizationService> authorizationService;

  public ProviderB(Provider<AuthorizationService> authorizationService) {
    this.authorizationService = authorizationService;
  }

  public static ProviderB create(Provider<AuthorizationService> authorizationService) {
    return new ProviderB(authorizationService);
  }

  /**
   * Throws NullPointerException if provideSessionProxy returns null.
   */
  public static TokenSource provideB(AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionProxy(authorizationService));
  }

  @Override
  public TokenSource get() {
    return provideB(authorizationService.get());
  }
}
