/*
 * Turns a RecommendationRepositoryImpl into the singleton-scoped, unqualified Clearable binding
 * via BindingModule.provideVideoBinding. It follows the same single-provider pattern as
 * RecentlyPlayedFactory in this package.
 */
package app.di7;

import cache.Clearable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import recommendation.repository.RecommendationRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendationFactory implements Factory<Clearable> {
  /**
   * Asks for RecommendationRepositoryImpl specifically, so the component needs a binding for
   * exactly that type. It is resolved again on every get().
   */
  private final Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider;

  public RecommendationFactory(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public Clearable get() {
    return provideRecommendations(recommendationRepositoryProvider.get());
  }

  public static RecommendationFactory create(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    return new RecommendationFactory(recommendationRepositoryProvider);
  }

  /**
   * Non-null is enforced on the module's result: a null becomes a NullPointerException instead of
   * an injected null Clearable.
   */
  public static Clearable provideRecommendations(
      RecommendationRepositoryImpl recommendationRepository) {
    return Preconditions.checkNotNullFromProvides(BindingModule.INSTANCE.provideVideoBinding(recommendationRepository));
  }
}
