/*
 * Exposes RecommendationRepositoryImpl as a CategoryRepository via SourceModule.provideSourceN.
 * The input is the concrete implementation type, so that type itself must be bound for this
 * factory to have a source.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import recommendation.repository.RecommendationRepositoryImpl;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecommendationRepositoryServiceFactory implements Factory<CategoryRepository> {
  private final Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider;

  public RecommendationRepositoryServiceFactory(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Resolves the implementation on every call and passes it to the module, which is called again
    // each time.
    return provideRecommendationRepositoryService(recommendationRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time.
   */
  public static RecommendationRepositoryServiceFactory create(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    return new RecommendationRepositoryServiceFactory(recommendationRepositoryProvider);
  }

  public static CategoryRepository provideRecommendationRepositoryService(
      RecommendationRepositoryImpl recommendationRepository) {
    // A null from provideSourceN becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceN(recommendationRepository));
  }
}
