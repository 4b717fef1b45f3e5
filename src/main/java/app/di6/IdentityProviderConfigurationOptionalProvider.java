/*
 * Supplies a string-to-string map from AppConfig.INSTANCE.getExtraHeaders for the
 * IdentityProviderConfigurationOptional binding, using one lazily created shared factory. No
 * entries are added or filtered here.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.IdentityProviderConfigurationOptional")
@DaggerGenerated
public final class IdentityProviderConfigurationOptionalProvider implements Factory<Map<String, String>> {
  @Override
  public Map<String, String> get() {
    return provideIdentityProviderConfigurationOptional();
  }

  public static IdentityProviderConfigurationOptionalProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static Map<String, String> provideIdentityProviderConfigurationOptional() {
    // Unlike the URL factories, this return does not go through checkNotNullFromProvides. A null
    // map from the config therefore reaches the caller unchanged instead of raising a
    // NullPointerException.
    return AppConfig.INSTANCE.getExtraHeaders();
  }

  private static final class InstanceHolder {
    private static final IdentityProviderConfigurationOptionalProvider INSTANCE = new IdentityProviderConfigurationOptionalProvider();

    static IdentityProviderConfigurationOptionalProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
