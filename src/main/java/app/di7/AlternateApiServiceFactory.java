/*
 * Dagger factory for the @Named, singleton-scoped CatalogApi binding. Its get() pulls a Retrofit
 * from the injected provider and hands it to EndpointModule.provideDefaultApi, rejecting a null
 * result.
 */
package app.di7;

import api.CatalogApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AlternateApiServiceFactory implements Factory<CatalogApi> {
  /**
   * Queried on every get(). This class keeps no CatalogApi of its own, so any caching for the
   * singleton scope happens outside it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AlternateApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogApi get() {
    return provideAlternateApiService(retrofitProvider.get());
  }

  public static AlternateApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AlternateApiServiceFactory(retrofitProvider);
  }

  public static CatalogApi provideAlternateApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideDefaultApi(retrofit));
  }
}
