/*
 * Dagger factory for a qualified String that passes the String from its provider through
 * ServiceModule.provideApiKey and returns the result.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.RedirectUrl", "net.bravatec.api.di.qualifier.RedirectUrl"})
@ScopeMetadata("javax.inject.Singleton")
public final class RedirectUrlProvider implements Factory<String> {
  private final Provider<String> provider;

  public RedirectUrlProvider(Provider<String> provider) {
    this.provider = provider;
  }

  public static RedirectUrlProvider create(Provider<String> provider) {
    return new RedirectUrlProvider(provider);
  }

  public static String provideRedirectUrl(String string) {
    // Throws a NullPointerException if provideApiKey returns null. The static form serves callers
    // that already hold the input String.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideApiKey(string));
  }

  @Override
  public String get() {
    // Nothing is cached, so each call reads the provider again.
    return provideRedirectUrl(provider.get());
  }
}
