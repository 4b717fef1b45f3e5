/*
 * Dagger factory for ShowsDataSource, built from a StashService and a ServerConfigHolder. get()
 * resolves both providers on every call and hands them to newInstance, while create() just stores
 * them. The ViewModelScoped entry is only recorded as metadata: this class builds a new instance
 * per get(), so any sharing within a ViewModel comes from the component that holds the factory.
 */
package app.data.factory;

import app.config5.ServerConfigHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.stash.StashService;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ShowsDataSourceFactory implements Factory<ShowsDataSource> {
  private final Provider<StashService> stashServiceProvider;

  private final Provider<ServerConfigHolder> serverConfigProvider;

  public ShowsDataSourceFactory(Provider<StashService> stashServiceProvider,
      Provider<ServerConfigHolder> serverConfigProvider) {
    this.stashServiceProvider = stashServiceProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public ShowsDataSource get() {
    return newInstance(stashServiceProvider.get(), serverConfigProvider.get());
  }

  public static ShowsDataSourceFactory create(Provider<StashService> stashServiceProvider,
      Provider<ServerConfigHolder> serverConfigProvider) {
    return new ShowsDataSourceFactory(stashServiceProvider, serverConfigProvider);
  }

  public static ShowsDataSource newInstance(StashService stashService,
      ServerConfigHolder serverConfigProvider) {
    return new ShowsDataSource(stashService, serverConfigProvider);
  }
}
