package app.di7;

import app.tracking.AudioTracker;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;
import recommendation.repository.RecommendationRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendationFactory implements Factory<AudioTracker> {
  private final Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider;

  public RecommendationFactory(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public AudioTracker get() {
    // No caching here; singleton reuse depends on the component.
    return provideRecommendations(recommendationRepositoryProvider.get());
  }

  public static RecommendationFactory create(
      Provider<RecommendationRepositoryImpl> recommendationRepositoryProvider) {
    return new RecommendationFactory(recommendationRepositoryProvider);
  }

  public static AudioTracker provideRecommendations(
      RecommendationRepositoryImpl recommendationRepository) {
    return Preconditions.checkNotNullFromProvides(BindingModule.INSTANCE.provideVideoBinding(recommendationRepository));
  }
}
