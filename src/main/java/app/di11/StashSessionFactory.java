/*
 * Builds a Retrofit from an OkHttpClient and a URL string via
 * SessionFactory.createFollowArtistServiceSession; the URL's qualifier in the metadata is
 * StashServiceUrl. get() reads both providers on each call, and the static provideStashSession
 * rejects a null result.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.OkHttpClientType", "net.bravatec.api.di.qualifier.StashServiceUrl"})
@DaggerGenerated
public final class StashSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public StashSessionFactory(Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read each time, so every call asks SessionFactory for a new Retrofit.
    return provideStashSession(clientProvider.get(), urlProvider.get());
  }

  public static StashSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new StashSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideStashSession(OkHttpClient client, String url) {
    // A null Retrofit from createFollowArtistServiceSession raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionFactory.INSTANCE.createFollowArtistServiceSession(client, url));
  }
}
