package app.di7;

import whitelist.WhitelistDataSource;
import whitelist.WhitelistRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WhitelistRepositoryFactory implements Factory<WhitelistRepository> {
  private final Provider<WhitelistDataSource> repositoryProvider;

  public WhitelistRepositoryFactory(Provider<WhitelistDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WhitelistRepositoryFactory create(
      Provider<WhitelistDataSource> repositoryProvider) {
    return new WhitelistRepositoryFactory(repositoryProvider);
  }

  public static WhitelistRepository provideWhitelistRepository(WhitelistDataSource repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideWhitelistRepository(repository));
  }

  @Override
  public WhitelistRepository get() {
    return provideWhitelistRepository(repositoryProvider.get());
  }
}
