package app.di7;

import api.CatalogApi;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;
import rl0.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AlternateApiServiceFactory implements Factory<CatalogApi> {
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
