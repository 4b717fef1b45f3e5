/*
 * Dagger factory that assembles the OkHttpClient binding from an Authenticator, an
 * AuthorizationInterceptor, a Dispatcher, a user-agent String and an AmpSessionInterceptor. get()
 * resolves all five providers and passes their values, in that order, to
 * HttpClientModule.provideAuthorizedClient. The static method does the same for callers that
 * already hold the values, and no client is kept between calls.
 */
package app.di11;

import interceptor.AmpSessionInterceptor;
import oauth.AuthorizationInterceptor;
import okhttp3.Dispatcher;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@ScopeMetadata("javax.inject.Singleton")
public final class BusinessUserProvider implements Factory<OkHttpClient> {
  // Supplies the Authenticator that provideAuthorizedClient receives as its first argument.
  private final Provider<Authenticator> clientConfig;

  private final Provider<AuthorizationInterceptor> authorizationInterceptor;

  // Supplies the Dispatcher that provideAuthorizedClient receives as its third argument.
  private final Provider<Dispatcher> clientBuilderSource;

  private final Provider<String> userAgent;

  private final Provider<AmpSessionInterceptor> ampSessionInterceptor;

  public BusinessUserProvider(Provider<Authenticator> clientConfig,
      Provider<AuthorizationInterceptor> authorizationInterceptor,
      Provider<Dispatcher> clientBuilderSource, Provider<String> userAgent,
      Provider<AmpSessionInterceptor> ampSessionInterceptor) {
    this.clientConfig = clientConfig;
    this.authorizationInterceptor = authorizationInterceptor;
    this.clientBuilderSource = clientBuilderSource;
    this.userAgent = userAgent;
    this.ampSessionInterceptor = ampSessionInterceptor;
  }

  public static BusinessUserProvider create(Provider<Authenticator> clientConfig,
      Provider<AuthorizationInterceptor> authorizationInterceptor,
      Provider<Dispatcher> clientBuilderSource, Provider<String> userAgent,
      Provider<AmpSessionInterceptor> ampSessionInterceptor) {
    return new BusinessUserProvider(clientConfig, authorizationInterceptor, clientBuilderSource, userAgent, ampSessionInterceptor);
  }

  public static OkHttpClient provideBusinessUser(Authenticator clientConfig,
      AuthorizationInterceptor authorizationInterceptor, Dispatcher clientBuilderSource,
      String userAgent, AmpSessionInterceptor ampSessionInterceptor) {
    // The non-null check turns a null client from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideAuthorizedClient(clientConfig, authorizationInterceptor, clientBuilderSource, userAgent, ampSessionInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are queried in field order before
    // the module method runs.
    return provideBusinessUser(clientConfig.get(), authorizationInterceptor.get(), clientBuilderSource.get(), userAgent.get(), ampSessionInterceptor.get());
  }
}
