/*
 * Creates the SsoAuthorizationManager from an Android Context and an AuthConfig through
 * AuthModule.provideAuthServiceConfig. The metadata marks the Context as the application context.
 * The AuthConfig is the type that OAuthConfigFactory produces, and the resulting manager feeds
 * AuthProviderFactory.
 */
package app.auth.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import sso.identity.AuthConfig;
import sso.identity.SsoAuthorizationManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigurationFactory implements Factory<SsoAuthorizationManager> {
  // This should supply the application context rather than an activity context, as the qualifier
  // metadata above states.
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> oauthConfigProvider;

  public ConfigurationFactory(Provider<Context> contextProvider,
      Provider<AuthConfig> oauthConfigProvider) {
    this.contextProvider = contextProvider;
    this.oauthConfigProvider = oauthConfigProvider;
  }

  @Override
  public SsoAuthorizationManager get() {
    // The Context is resolved first and the AuthConfig second. Both are resolved again on every
    // call because nothing is cached here.
    return provide(contextProvider.get(), oauthConfigProvider.get());
  }

  public static ConfigurationFactory create(Provider<Context> contextProvider,
      Provider<AuthConfig> oauthConfigProvider) {
    return new ConfigurationFactory(contextProvider, oauthConfigProvider);
  }

  public static SsoAuthorizationManager provide(Context context, AuthConfig oauthConfig) {
    // This throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthServiceConfig(context, oauthConfig));
  }
}
