/*
 * Exposes a WhitelistRepository as a CategoryRepository through SourceModule.provideSourceO,
 * resolving the repository from its provider only when get() runs.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import whitelist.WhitelistRepository;

/**
 * ServiceScoped is metadata only; this class keeps no repository between calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class WhitelistRepositoryServiceFactory implements Factory<CategoryRepository> {
  private final Provider<WhitelistRepository> whitelistRepositoryProvider;

  public WhitelistRepositoryServiceFactory(
      Provider<WhitelistRepository> whitelistRepositoryProvider) {
    this.whitelistRepositoryProvider = whitelistRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Each call fetches the WhitelistRepository again and calls the module again.
    return provideWhitelistRepositoryService(whitelistRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call.
   */
  public static WhitelistRepositoryServiceFactory create(
      Provider<WhitelistRepository> whitelistRepositoryProvider) {
    return new WhitelistRepositoryServiceFactory(whitelistRepositoryProvider);
  }

  public static CategoryRepository provideWhitelistRepositoryService(
      WhitelistRepository whitelistRepository) {
    // Throws NullPointerException if provideSourceO returns null.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceO(whitelistRepository));
  }
}
