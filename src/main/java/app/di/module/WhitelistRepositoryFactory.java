/*
 * Produces a CategoryRepository from a WhitelistRepository: get() reads the whitelist repository
 * from the stored provider and passes it to the static provide, which delegates to
 * SourceModule.INSTANCE.provideSourceD.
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
 * The ServiceScoped value is metadata only; this class holds nothing but the provider.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class WhitelistRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<WhitelistRepository> provider;

  public WhitelistRepositoryFactory(Provider<WhitelistRepository> provider) {
    this.provider = provider;
  }

  @Override
  public CategoryRepository get() {
    // No result is kept between calls, so each call fetches the whitelist repository and calls the
    // module again.
    return provide(provider.get());
  }

  public static WhitelistRepositoryFactory create(Provider<WhitelistRepository> provider) {
    return new WhitelistRepositoryFactory(provider);
  }

  public static CategoryRepository provide(WhitelistRepository whitelistRepository) {
    // A null returned by provideSourceD makes checkNotNullFromProvides throw rather than pass the
    // null on.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceD(whitelistRepository));
  }
}
