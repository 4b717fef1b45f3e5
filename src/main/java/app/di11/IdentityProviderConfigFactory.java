/*
 * Passes a string-to-string map through the module's provideHeaders: get() reads the map from its
 * provider and hands it to the static provideIdentityProviderConfig, which returns whatever the
 * module produces.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
import javax.inject.Provider;

/**
 * Both recorded qualifiers are named IdentityProviderConfigurationOptional, one from the oauth
 * package and one from the api package. Input and output are both Map<String, String>, so these
 * qualifiers keep them apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.IdentityProviderConfigurationOptional", "net.bravatec.api.di.qualifier.IdentityProviderConfigurationOptional"})
@DaggerGenerated
public final class IdentityProviderConfigFactory implements Factory<Map<String, String>> {
  private final Provider<Map<String, String>> optionsProvider;

  public IdentityProviderConfigFactory(Provider<Map<String, String>> optionsProvider) {
    this.optionsProvider = optionsProvider;
  }

  @Override
  public Map<String, String> get() {
    // Each call reads the provider again and reruns provideHeaders.
    return provideIdentityProviderConfig(optionsProvider.get());
  }

  public static IdentityProviderConfigFactory create(Provider<Map<String, String>> optionsProvider) {
    return new IdentityProviderConfigFactory(optionsProvider);
  }

  // get() returns whatever provideHeaders returns, null included; this method raises no
  // NullPointerException.
  public static Map<String, String> provideIdentityProviderConfig(Map<String, String> options) {
    // Unlike every other factory here, this returns the module result directly, without calling
    // Preconditions.checkNotNullFromProvides.
    return ServiceModule.INSTANCE.provideHeaders(options);
  }
}
