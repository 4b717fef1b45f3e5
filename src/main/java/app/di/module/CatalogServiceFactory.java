package app.di.module;

import app.api2.ContainerApi;
import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CatalogServiceFactory implements Factory<CategoryRepository> {
  private final Provider<ContainerApi> catalogRepositoryProvider;

  public CatalogServiceFactory(Provider<ContainerApi> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    return provideCatalogService(catalogRepositoryProvider.get());
  }

  public static CatalogServiceFactory create(
      Provider<ContainerApi> catalogRepositoryProvider) {
    return new CatalogServiceFactory(catalogRepositoryProvider);
  }

  public static CategoryRepository provideCatalogService(ContainerApi catalogRepository) {
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceQ(catalogRepository));
  }
}
