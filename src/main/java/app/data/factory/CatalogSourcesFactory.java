/*
 * Dagger factory for CommonDataSource, which combines a SinglesDataSource and a ShowsDataSource.
 * get() resolves both providers and passes them to newInstance, the one place the constructor is
 * called, while create() just stores the two providers. The scope metadata is empty and no
 * instance is kept, so each get() yields a new CommonDataSource.
 */
package app.data.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogSourcesFactory implements Factory<CommonDataSource> {
  private final Provider<SinglesDataSource> singlesDataSourceProvider;

  private final Provider<ShowsDataSource> showsDataSourceProvider;

  public CatalogSourcesFactory(Provider<SinglesDataSource> singlesDataSourceProvider,
      Provider<ShowsDataSource> showsDataSourceProvider) {
    this.singlesDataSourceProvider = singlesDataSourceProvider;
    this.showsDataSourceProvider = showsDataSourceProvider;
  }

  @Override
  public CommonDataSource get() {
    // Both providers are resolved on every call, so the combined source receives whatever
    // instances their own bindings hand out at that moment.
    return newInstance(singlesDataSourceProvider.get(), showsDataSourceProvider.get());
  }

  public static CatalogSourcesFactory create(
      Provider<SinglesDataSource> singlesDataSourceProvider,
      Provider<ShowsDataSource> showsDataSourceProvider) {
    return new CatalogSourcesFactory(singlesDataSourceProvider, showsDataSourceProvider);
  }

  public static CommonDataSource newInstance(SinglesDataSource singlesDataSource,
      ShowsDataSource showsDataSource) {
    return new CommonDataSource(singlesDataSource, showsDataSource);
  }
}
