/*
 * Dagger factory for ShowService, built from three inputs: a Retrofit, a TokenSource and a String.
 * get() resolves them in that order and hands them to ServiceModule.provideFavoritesService, while
 * the class holds only the three providers. The TokenSource is the type SessionProxyFactory
 * yields.
 */
package app.di11;

import app.authorization.TokenSource;
import shows.ShowService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * QualifierMetadata lists two qualifiers, SessionApi and ApiBackendDeveloperKey, which Dagger uses
 * alongside the types when resolving this binding's keys.
 */
@DaggerGenerated
@QualifierMetadata({"net.bravatec.api.di.qualifier.SessionApi", "net.bravatec.api.di.qualifier.ApiBackendDeveloperKey"})
@ScopeMetadata("javax.inject.Singleton")
public final class FavoritesServiceFactory implements Factory<ShowService> {
  private final Provider<Retrofit> retrofit;

  // Supplies the TokenSource, the second argument to provideFavoritesService.
  private final Provider<TokenSource> analyticsProperties;

  private final Provider<String> developerKey;

  // The constructor only stores the providers; nothing is resolved until get().
  public FavoritesServiceFactory(Provider<Retrofit> retrofit, Provider<TokenSource> analyticsProperties,
      Provider<String> developerKey) {
    this.retrofit = retrofit;
    this.analyticsProperties = analyticsProperties;
    this.developerKey = developerKey;
  }

  public static FavoritesServiceFactory create(Provider<Retrofit> retrofit,
      Provider<TokenSource> analyticsProperties, Provider<String> developerKey) {
    return new FavoritesServiceFactory(retrofit, analyticsProperties, developerKey);
  }

  // Argument order must match provideFavoritesService. A null result throws NullPointerException.
  public static ShowService provideFavoritesService(Retrofit retrofit, TokenSource analyticsProperties,
      String developerKey) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFavoritesService(retrofit, analyticsProperties, developerKey));
  }

  @Override
  public ShowService get() {
    // All three providers are resolved on every call.
    return provideFavoritesService(retrofit.get(), analyticsProperties.get(), developerKey.get());
  }
}
