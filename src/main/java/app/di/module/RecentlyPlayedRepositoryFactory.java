/*
 * Produces a CategoryRepository from a RecentlyPlayedRepository: get() resolves the repository
 * through the stored provider and passes it to the static provide, which calls
 * SourceModule.INSTANCE.provideSourceE.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.recentlyplayed.data.RecentlyPlayedRepository;

/**
 * ServiceScoped is recorded only as metadata; the factory itself keeps no repository between
 * calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecentlyPlayedRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<RecentlyPlayedRepository> provider;

  public RecentlyPlayedRepositoryFactory(Provider<RecentlyPlayedRepository> provider) {
    this.provider = provider;
  }

  @Override
  public CategoryRepository get() {
    // Every call resolves the RecentlyPlayedRepository afresh and calls the module again.
    return provide(provider.get());
  }

  public static RecentlyPlayedRepositoryFactory create(
      Provider<RecentlyPlayedRepository> provider) {
    return new RecentlyPlayedRepositoryFactory(provider);
  }

  /**
   * The static form accepts an already built RecentlyPlayedRepository and throws if provideSourceE
   * returns null.
   */
  public static CategoryRepository provide(RecentlyPlayedRepository recentlyPlayedRepository) {
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceE(recentlyPlayedRepository));
  }
}
