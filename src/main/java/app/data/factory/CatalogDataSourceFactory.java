/*
 * Dagger factory that builds a new SinglePlaybackDataSource from a ContainerApi on each get()
 * call. get() resolves the provider and delegates to the static newInstance, the only place the
 * constructor is called; create() only wraps a provider.
 */
package app.data.factory;

import app.api2.ContainerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogDataSourceFactory implements Factory<SinglePlaybackDataSource> {
  private final Provider<ContainerApi> catalogRepositoryProvider;

  public CatalogDataSourceFactory(Provider<ContainerApi> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public SinglePlaybackDataSource get() {
    // The provider is resolved on every call rather than at construction, so the ContainerApi is
    // only fetched when a data source is requested.
    return newInstance(catalogRepositoryProvider.get());
  }

  public static CatalogDataSourceFactory create(
      Provider<ContainerApi> catalogRepositoryProvider) {
    return new CatalogDataSourceFactory(catalogRepositoryProvider);
  }

  public static SinglePlaybackDataSource newInstance(ContainerApi catalogRepository) {
    return new SinglePlaybackDataSource(catalogRepository);
  }
}
