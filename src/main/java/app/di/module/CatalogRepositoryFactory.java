/*
 * Supplies a CategoryRepository built from a ContainerApi: get() takes the API from the stored
 * provider and passes it to the static provide, which delegates to
 * SourceModule.INSTANCE.provideSourceA.
 */
package app.di.module;

import automotive.CategoryRepository;
import app.api2.ContainerApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The ServiceScoped value is metadata only; nothing in this class reuses a built repository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class CatalogRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<ContainerApi> provider;

  public CatalogRepositoryFactory(Provider<ContainerApi> provider) {
    this.provider = provider;
  }

  @Override
  public CategoryRepository get() {
    // Each call pulls the ContainerApi from the provider and calls the module again.
    return provide(provider.get());
  }

  public static CatalogRepositoryFactory create(Provider<ContainerApi> provider) {
    return new CatalogRepositoryFactory(provider);
  }

  public static CategoryRepository provide(ContainerApi containerApi) {
    // A null from provideSourceA makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceA(containerApi));
  }
}
