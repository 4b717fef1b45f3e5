package app.di11;

import interceptor.AmpSessionInterceptor;
import oauth.AuthorizationInterceptor;
import app.http.ClientBuilderSource;
import app.http.ClientConfig;
import app.http.SessionClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@ScopeMetadata("javax.inject.Singleton")
public final class BusinessUserProvider implements Factory<SessionClient> {
  private final Provider<ClientConfig> clientConfig;

  private final Provider<AuthorizationInterceptor> authorizationInterceptor;

  private final Provider<ClientBuilderSource> clientBuilderSource;

  // A plain String, set apart only by its qualifier.
  private final Provider<String> userAgent;

  private final Provider<AmpSessionInterceptor> ampSessionInterceptor;

  public BusinessUserProvider(Provider<ClientConfig> clientConfig,
      Provider<AuthorizationInterceptor> authorizationInterceptor,
      Provider<ClientBuilderSource> clientBuilderSource, Provider<String> userAgent,
      Provider<AmpSessionInterceptor> ampSessionInterceptor) {
    this.clientConfig = clientConfig;
    this.authorizationInterceptor = authorizationInterceptor;
    this.clientBuilderSource = clientBuilderSource;
    this.userAgent = userAgent;
    this.ampSessionInterceptor = ampSessionInterceptor;
  }

  public static BusinessUserProvider create(Provider<ClientConfig> clientConfig,
      Provider<AuthorizationInterceptor> authorizationInterceptor,
      Provider<ClientBuilderSource> clientBuilderSource, Provider<String> userAgent,
      Provider<AmpSessionInterceptor> ampSessionInterceptor) {
    return new BusinessUserProvider(clientConfig, authorizationInterceptor, clientBuilderSource, userAgent, ampSessionInterceptor);
  }

  // Argument order must match provideAuthorizedClient exactly. A null result throws
  // NullPointerException.
  public static SessionClient provideBusinessUser(ClientConfig clientConfig,
      AuthorizationInterceptor authorizationInterceptor, ClientBuilderSource clientBuilderSource,
      String userAgent, AmpSessionInterceptor ampSessionInterceptor) {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideAuthorizedClient(clientConfig, authorizationInterceptor, clientBuilderSource, userAgent, ampSessionInterceptor));
  }

  @Override
  public SessionClient get() {
    // All five providers are resolved on every call, in this order.
    return provideBusinessUser(clientConfig.get(), authorizationInterceptor.get(), clientBuilderSource.get(), userAgent.get(), ampSessionInterceptor.get());
  }
}
