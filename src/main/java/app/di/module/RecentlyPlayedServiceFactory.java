/*
 * Produces a SuggestionsLoader by passing a RecentlyPlayedRepository to
 * SourceModule.provideSourceSet. It is the only SourceModule binding in this package whose result
 * is not a CategoryRepository.
 */
package app.di.module;

import app.recentlyplayed.data.RecentlyPlayedRepository;
import automotive2.SuggestionsLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ServiceScoped is recorded only as metadata; no instance is cached in this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecentlyPlayedServiceFactory implements Factory<SuggestionsLoader> {
  private final Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider;

  public RecentlyPlayedServiceFactory(
      Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider) {
    this.recentlyPlayedRepositoryProvider = recentlyPlayedRepositoryProvider;
  }

  @Override
  public SuggestionsLoader get() {
    // The repository is resolved from its provider on each call, and the module is called again
    // each time.
    return provideRecentlyPlayedService(recentlyPlayedRepositoryProvider.get());
  }

  public static RecentlyPlayedServiceFactory create(
      Provider<RecentlyPlayedRepository> recentlyPlayedRepositoryProvider) {
    return new RecentlyPlayedServiceFactory(recentlyPlayedRepositoryProvider);
  }

  public static SuggestionsLoader provideRecentlyPlayedService(
      RecentlyPlayedRepository recentlyPlayedRepository) {
    // A null from provideSourceSet raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceSet(recentlyPlayedRepository));
  }
}
