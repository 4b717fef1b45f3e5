/*
 * Supplies an OkHttpClient to the graph from two inputs: get() reads a Dispatcher and a user-agent
 * string from their providers and passes them through the static provideBasicHttpClient, which
 * wraps the module call in a null check.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Dispatcher;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient through HttpClientModule.provideLegacyClient from only the Dispatcher value and
 * the user agent; no interceptor is passed in.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.app_common.di.qualifier.UserAgent"})
@DaggerGenerated
public final class BasicHttpClientFactory implements Factory<OkHttpClient> {
  // Supplies the Dispatcher for the client; NetworkConfigFactory in this package provides an
  // unqualified Dispatcher through HttpClientModule.provideDispatcher.
  private final Provider<Dispatcher> sessionProvider;

  // The string tagged UserAgent in the qualifier metadata; UserAgentFactory in this package builds
  // such a value from a Context and an app name.
  private final Provider<String> userAgentProvider;

  public BasicHttpClientFactory(Provider<Dispatcher> sessionProvider,
      Provider<String> userAgentProvider) {
    this.sessionProvider = sessionProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call reads both providers and builds a new client; the factory keeps no instance.
    return provideBasicHttpClient(sessionProvider.get(), userAgentProvider.get());
  }

  public static BasicHttpClientFactory create(Provider<Dispatcher> sessionProvider,
      Provider<String> userAgentProvider) {
    return new BasicHttpClientFactory(sessionProvider, userAgentProvider);
  }

  public static OkHttpClient provideBasicHttpClient(Dispatcher session, String userAgent) {
    // A null from provideLegacyClient turns into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideLegacyClient(session, userAgent));
  }
}
