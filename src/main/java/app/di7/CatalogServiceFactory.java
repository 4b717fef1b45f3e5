/*
 * Dagger factory for a FeedApi bound under a javax.inject.Named qualifier, created by
 * EndpointModule.INSTANCE.provideNugsTvApi from a Retrofit instance.
 */
package app.di7;

import api.FeedApi;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CatalogServiceFactory implements Factory<FeedApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CatalogServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApi get() {
    // Every call takes a Retrofit from the provider and asks the module for a FeedApi again; a
    // null from the module throws a NullPointerException.
    return provideCatalogService(retrofitProvider.get());
  }

  public static CatalogServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CatalogServiceFactory(retrofitProvider);
  }

  public static FeedApi provideCatalogService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideNugsTvApi(retrofit));
  }
}
