/*
 * Assembles the AuthConfig from a client id, a redirect URL, an authorization service URL and an
 * optional map of identity-provider settings, passing them to AuthModule.provideAuthConfig. The
 * first three are plain Strings told apart only by their qualifiers. Their positions therefore
 * carry the meaning throughout the constructor, create(), get() and provide().
 */
package app.auth.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
import javax.inject.Provider;
import sso.identity.AuthConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.OAuthBackendClientId",
    "net.bravatec.oauth.di.qualifier.RedirectUrl",
    "net.bravatec.oauth.di.qualifier.AuthorizationServiceUrl",
    "net.bravatec.oauth.di.qualifier.IdentityProviderConfigurationOptional"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthConfigFactory implements Factory<AuthConfig> {
  // Supplies the client id, the first String argument.
  private final Provider<String> clientIdProvider;

  // Supplies the redirect URL, the second String argument.
  private final Provider<String> redirectUrlProvider;

  // Supplies the authorization service URL, the third String argument.
  private final Provider<String> serviceUrlProvider;

  // Supplies extra key-value settings for the identity provider. The metadata tags this binding as
  // optional configuration.
  private final Provider<Map<String, String>> optionalConfigProvider;

  // The three String providers have the same type. Passing them in a different order still
  // compiles but silently swaps the values, so the order must match the field names.
  public OAuthConfigFactory(Provider<String> clientIdProvider,
      Provider<String> redirectUrlProvider, Provider<String> serviceUrlProvider,
      Provider<Map<String, String>> optionalConfigProvider) {
    this.clientIdProvider = clientIdProvider;
    this.redirectUrlProvider = redirectUrlProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.optionalConfigProvider = optionalConfigProvider;
  }

  @Override
  public AuthConfig get() {
    // The four providers are resolved in declaration order, and the module method is called again
    // on every invocation.
    return provide(clientIdProvider.get(), redirectUrlProvider.get(), serviceUrlProvider.get(), optionalConfigProvider.get());
  }

  public static OAuthConfigFactory create(Provider<String> clientIdProvider,
      Provider<String> redirectUrlProvider, Provider<String> serviceUrlProvider,
      Provider<Map<String, String>> optionalConfigProvider) {
    return new OAuthConfigFactory(clientIdProvider, redirectUrlProvider, serviceUrlProvider, optionalConfigProvider);
  }

  public static AuthConfig provide(String clientId, String redirectUrl, String serviceUrl,
      Map<String, String> optionalConfig) {
    // This throws if provideAuthConfig returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthConfig(clientId, redirectUrl, serviceUrl, optionalConfig));
  }
}
