/*
 * Dagger factory that yields the Retrofit for the stash service, built by
 * SessionFactory.createStashServiceSession from an OkHttpClient and a URL String taken from
 * providers.
 */
package app.di11;

import okhttp3.OkHttpClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.StashServiceUrl"})
@ScopeMetadata("javax.inject.Singleton")
public final class StashServiceClientProvider implements Factory<Retrofit> {
  // Supplies the OkHttpClient that createStashServiceSession receives as its first argument.
  private final Provider<OkHttpClient> sessionClient;

  private final Provider<String> url;

  public StashServiceClientProvider(Provider<OkHttpClient> sessionClient, Provider<String> url) {
    this.sessionClient = sessionClient;
    this.url = url;
  }

  public static StashServiceClientProvider create(Provider<OkHttpClient> sessionClient,
      Provider<String> url) {
    return new StashServiceClientProvider(sessionClient, url);
  }

  public static Retrofit provideStashServiceClient(OkHttpClient sessionClient, String url) {
    // A null session from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createStashServiceSession(sessionClient, url));
  }

  @Override
  public Retrofit get() {
    // The client provider is read before the URL provider, and no Retrofit is kept between calls.
    return provideStashServiceClient(sessionClient.get(), url.get());
  }
}
