/*
 * Dagger factory for the singleton-scoped ContainerApi. It combines a CatalogApi and an
 * AccessController through AppServicesModule.INSTANCE.provideSyncRepository and rejects a null
 * result.
 */
package app.di7;

import api.CatalogApi;

import app.api2.AccessController;
import app.api2.ContainerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CatalogRepositoryFactory implements Factory<ContainerApi> {
  /**
   * Set from the constructor parameter nugsCatalogServiceProvider; the field and the parameter
   * have different names but hold the same provider.
   */
  private final Provider<CatalogApi> catalogServiceProvider;

  private final Provider<AccessController> contentPermissionsProvider;

  public CatalogRepositoryFactory(Provider<CatalogApi> nugsCatalogServiceProvider,
      Provider<AccessController> contentPermissionsProvider) {
    this.catalogServiceProvider = nugsCatalogServiceProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
  }

  @Override
  public ContainerApi get() {
    // Both providers are asked on each call, the CatalogApi first and then the AccessController,
    // and the two values reach provideCatalogRepository in that order.
    return provideCatalogRepository(catalogServiceProvider.get(), contentPermissionsProvider.get());
  }

  public static CatalogRepositoryFactory create(
      Provider<CatalogApi> nugsCatalogServiceProvider,
      Provider<AccessController> contentPermissionsProvider) {
    return new CatalogRepositoryFactory(nugsCatalogServiceProvider, contentPermissionsProvider);
  }

  public static ContainerApi provideCatalogRepository(CatalogApi feedApi,
      AccessController contentPermissions) {
    // The parameter named feedApi holds the CatalogApi from catalogServiceProvider, not a FeedApi.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideSyncRepository(feedApi, contentPermissions));
  }
}
