package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import gj0.b_2;
import gj0.p_2;
import interceptor.AmpSessionInterceptor;
import javax.inject.Provider;
import oauth.AuthorizationInterceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from HttpClientModule.provideClientCredentialsClient. The Singleton
 * scope is only recorded here. This class keeps no instance, so a single shared client depends on
 * the component caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@DaggerGenerated
public final class AuthClientFactory implements Factory<OkHttpClient> {
  private final Provider<b_2> configProvider;

  private final Provider<AuthorizationInterceptor> interceptorProvider;

  private final Provider<p_2> sessionProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<AmpSessionInterceptor> tokenProvider;

  public AuthClientFactory(Provider<b_2> configProvider,
      Provider<AuthorizationInterceptor> interceptorProvider,
      Provider<p_2> sessionProvider, Provider<String> clientIdProvider,
      Provider<AmpSessionInterceptor> tokenProvider) {
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.clientIdProvider = clientIdProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five providers and passes them by position, so this order must match
    // the parameters of provideAuthClient.
    return provideAuthClient(configProvider.get(), interceptorProvider.get(), sessionProvider.get(), clientIdProvider.get(), tokenProvider.get());
  }

  public static AuthClientFactory create(Provider<b_2> configProvider,
      Provider<AuthorizationInterceptor> interceptorProvider,
      Provider<p_2> sessionProvider, Provider<String> clientIdProvider,
      Provider<AmpSessionInterceptor> tokenProvider) {
    return new AuthClientFactory(configProvider, interceptorProvider, sessionProvider, clientIdProvider, tokenProvider);
  }

  // Static so generated code that already holds the values can skip the providers.
  public static OkHttpClient provideAuthClient(b_2 config,
      AuthorizationInterceptor interceptor, p_2 session, String clientId,
      AmpSessionInterceptor token) {
    return Preconditions.f(HttpClientModule.INSTANCE.provideClientCredentialsClient(config, interceptor, session, clientId, token));
  }
}
