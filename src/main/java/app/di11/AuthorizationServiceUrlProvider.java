/*
 * Dagger factory for a qualified String: it reads one String from its provider, maps it through
 * ServiceModule.provideLocale and returns the result under the qualifiers in its metadata.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.AuthorizationServiceUrl", "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"})
@ScopeMetadata("javax.inject.Singleton")
public final class AuthorizationServiceUrlProvider implements Factory<String> {
  private final Provider<String> provider;

  public AuthorizationServiceUrlProvider(Provider<String> provider) {
    this.provider = provider;
  }

  public static AuthorizationServiceUrlProvider create(Provider<String> provider) {
    return new AuthorizationServiceUrlProvider(provider);
  }

  public static String provideAuthorizationServiceUrl(String string) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLocale(string));
  }

  @Override
  public String get() {
    // Calls the upstream provider again on every get() and caches nothing. A null result from
    // provideLocale raises a NullPointerException.
    return provideAuthorizationServiceUrl(provider.get());
  }
}
