/*
 * Converts a DataSourceFactoryHolder.DataSourceFactoryProvider into the media library's
 * DataSource.Factory by calling DataSourceModule.provideDataSourceFactory. The delegate is
 * resolved from its provider on each get() before the module runs.
 */
package app.di.factories;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.provider.DataSourceFactoryHolder;
import javax.inject.Provider;

/**
 * Service-scoped. Passes a DataSourceFactoryProvider, the type DownloadDataSourceFactory produces,
 * to the module and returns its DataSource.Factory result.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DelegatingDataSourceFactory implements Factory<DataSource.Factory> {
  /**
   * Held as a Provider, so the delegate is first requested when get() runs, not when the factory
   * is built.
   */
  private final Provider<DataSourceFactoryHolder.DataSourceFactoryProvider> delegateProvider;

  public DelegatingDataSourceFactory(
      Provider<DataSourceFactoryHolder.DataSourceFactoryProvider> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public DataSource.Factory get() {
    // Each call asks the provider again and runs the module again. Any reuse of one
    // DataSource.Factory across calls therefore has to come from a caching layer around this
    // factory.
    return provide(delegateProvider.get());
  }

  public static DelegatingDataSourceFactory create(
      Provider<DataSourceFactoryHolder.DataSourceFactoryProvider> delegateProvider) {
    return new DelegatingDataSourceFactory(delegateProvider);
  }

  public static DataSource.Factory provide(
      DataSourceFactoryHolder.DataSourceFactoryProvider delegate) {
    // A null DataSource.Factory from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceFactory(delegate));
  }
}
