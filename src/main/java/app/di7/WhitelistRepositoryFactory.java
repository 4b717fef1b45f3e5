/*
 * Derives a WhitelistRepository from a TeldaViaWhitelistManager via ServiceModule's
 * provideWhitelistRepository. get() resolves the manager anew on each call and passes the module's
 * result on after a null check.
 */
package app.di7;

import whitelist.TeldaViaWhitelistManager;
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
  /**
   * Yields the TeldaViaWhitelistManager that becomes the module's input; the WhitelistRepository
   * is the module's output.
   */
  private final Provider<TeldaViaWhitelistManager> repositoryProvider;

  public WhitelistRepositoryFactory(Provider<TeldaViaWhitelistManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WhitelistRepositoryFactory create(
      Provider<TeldaViaWhitelistManager> repositoryProvider) {
    return new WhitelistRepositoryFactory(repositoryProvider);
  }

  public static WhitelistRepository provideWhitelistRepository(TeldaViaWhitelistManager repository) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideWhitelistRepository(repository));
  }

  @Override
  public WhitelistRepository get() {
    return provideWhitelistRepository(repositoryProvider.get());
  }
}
