/*
 * Maps one injected String to another: get() reads the input string and passes it through the
 * static provideClientId to the module's provideBaseUrl, and the result is null-checked.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Input and output are both String, so the two recorded qualifiers, OAuthBackendClientId and
 * ApiBackendClientId, are what tell them apart in the graph.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.oauth.di.qualifier.OAuthBackendClientId", "net.bravatec.api.di.qualifier.ApiBackendClientId"})
@DaggerGenerated
public final class ClientIdFactory implements Factory<String> {
  private final Provider<String> clientIdProvider;

  public ClientIdFactory(Provider<String> clientIdProvider) {
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public String get() {
    return provideClientId(clientIdProvider.get());
  }

  public static ClientIdFactory create(Provider<String> clientIdProvider) {
    return new ClientIdFactory(clientIdProvider);
  }

  public static String provideClientId(String clientId) {
    // A null result raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBaseUrl(clientId));
  }
}
