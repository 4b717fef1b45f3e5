/*
 * Assembles an OkHttpClient from five injected parts: an Authenticator, an
 * AuthorizationInterceptor, a Dispatcher, a string and an AmpSessionInterceptor. get() reads each
 * provider and forwards the values in that order to the module's provideClientCredentialsClient.
 * Among the client factories in this package, it is the only one that takes an Authenticator and
 * an AuthorizationInterceptor.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import interceptor.AmpSessionInterceptor;
import javax.inject.Provider;
import oauth.AuthorizationInterceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@DaggerGenerated
public final class AuthClientFactory implements Factory<OkHttpClient> {
  private final Provider<Authenticator> configProvider;

  private final Provider<AuthorizationInterceptor> interceptorProvider;

  private final Provider<Dispatcher> sessionProvider;

  // The only String input; it travels as the fourth argument, between the Dispatcher and the
  // AmpSessionInterceptor, so create and provideAuthClient must keep this order.
  private final Provider<String> clientIdProvider;

  private final Provider<AmpSessionInterceptor> tokenProvider;

  public AuthClientFactory(Provider<Authenticator> configProvider,
      Provider<AuthorizationInterceptor> interceptorProvider,
      Provider<Dispatcher> sessionProvider, Provider<String> clientIdProvider,
      Provider<AmpSessionInterceptor> tokenProvider) {
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.clientIdProvider = clientIdProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call reads all five providers in field order and builds a new client through the
    // module. The factory keeps nothing, so any single shared client has to come from whatever
    // wraps this factory.
    return provideAuthClient(configProvider.get(), interceptorProvider.get(), sessionProvider.get(), clientIdProvider.get(), tokenProvider.get());
  }

  public static AuthClientFactory create(Provider<Authenticator> configProvider,
      Provider<AuthorizationInterceptor> interceptorProvider,
      Provider<Dispatcher> sessionProvider, Provider<String> clientIdProvider,
      Provider<AmpSessionInterceptor> tokenProvider) {
    return new AuthClientFactory(configProvider, interceptorProvider, sessionProvider, clientIdProvider, tokenProvider);
  }

  public static OkHttpClient provideAuthClient(Authenticator config,
      AuthorizationInterceptor interceptor, Dispatcher session, String clientId,
      AmpSessionInterceptor token) {
    // A null client from the module ends in NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideClientCredentialsClient(config, interceptor, session, clientId, token));
  }
}
