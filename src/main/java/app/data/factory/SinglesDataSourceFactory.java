/*
 * Dagger factory for SinglesDataSource, taking the same two inputs as the shows factory, a
 * StashService and a ServerConfigHolder. Its scope metadata is empty, so it is unscoped and every
 * get() builds a fresh source.
 */
package app.data.factory;

import app.config5.ServerConfigHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.stash.StashService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SinglesDataSourceFactory implements Factory<SinglesDataSource> {
  private final Provider<StashService> stashServiceProvider;

  private final Provider<ServerConfigHolder> serverConfigProvider;

  public SinglesDataSourceFactory(Provider<StashService> stashServiceProvider,
      Provider<ServerConfigHolder> serverConfigProvider) {
    this.stashServiceProvider = stashServiceProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public SinglesDataSource get() {
    return newInstance(stashServiceProvider.get(), serverConfigProvider.get());
  }

  public static SinglesDataSourceFactory create(Provider<StashService> stashServiceProvider,
      Provider<ServerConfigHolder> serverConfigProvider) {
    return new SinglesDataSourceFactory(stashServiceProvider, serverConfigProvider);
  }

  public static SinglesDataSource newInstance(StashService stashService,
      ServerConfigHolder serverConfigProvider) {
    return new SinglesDataSource(stashService, serverConfigProvider);
  }
}
