/*
 * Produces an OkHttpClient from a Dispatcher, a user-agent string and an AmpSessionInterceptor.
 * get() reads the three providers in that order and passes them through the static
 * provideHttpClient, which null-checks the module's result. BasicHttpClientFactory takes the same
 * inputs without the AmpSessionInterceptor.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Dispatcher;
import interceptor.AmpSessionInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient through HttpClientModule.provideRegularClient. Unlike AuthClientFactory,
 * it takes no AuthorizationInterceptor, client id or Authenticator value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@DaggerGenerated
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Dispatcher> sessionProvider;

  private final Provider<String> userAgentProvider;

  // The AmpSessionInterceptor is passed last to provideRegularClient; AuthClientFactory takes the
  // same type as its fifth input.
  private final Provider<AmpSessionInterceptor> tokenProvider;

  public HttpClientFactory(Provider<Dispatcher> sessionProvider,
      Provider<String> userAgentProvider, Provider<AmpSessionInterceptor> tokenProvider) {
    this.sessionProvider = sessionProvider;
    this.userAgentProvider = userAgentProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call reads all three providers and builds a new client; no instance is held here.
    return provideHttpClient(sessionProvider.get(), userAgentProvider.get(), tokenProvider.get());
  }

  public static HttpClientFactory create(Provider<Dispatcher> sessionProvider,
      Provider<String> userAgentProvider, Provider<AmpSessionInterceptor> tokenProvider) {
    return new HttpClientFactory(sessionProvider, userAgentProvider, tokenProvider);
  }

  public static OkHttpClient provideHttpClient(Dispatcher session, String userAgent,
      AmpSessionInterceptor token) {
    // A null client from provideRegularClient raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideRegularClient(session, userAgent, token));
  }
}
