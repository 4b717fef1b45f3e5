package app.di11;

import recommendation.source.RecommendationSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderE0 implements Factory<RecommendationSource> {
  private final Provider<Retrofit> retrofit;

  public ProviderE0(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static ProviderE0 create(Provider<Retrofit> retrofit) {
    return new ProviderE0(retrofit);
  }

  /**
   * Throws NullPointerException if provideSearchService returns null.
   */
  public static RecommendationSource provideE0(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSearchService(retrofit));
  }

  @Override
  public RecommendationSource get() {
    return provideE0(retrofit.get());
  }
}
